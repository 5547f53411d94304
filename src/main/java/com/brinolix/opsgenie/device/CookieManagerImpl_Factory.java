/*
 * Builds CookieManagerImpl for dependency injection; its only input is an Android Context, taken
 * from the provider on each get() call.
 */
package com.brinolix.opsgenie.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookieManagerImpl_Factory implements Factory<CookieManagerImpl> {
  private final Provider<Context> contextProvider;

  public CookieManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CookieManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CookieManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new CookieManagerImpl_Factory(contextProvider);
  }

  public static CookieManagerImpl newInstance(Context context) {
    // Lets callers that already hold a Context construct the manager without a provider; get()
    // also goes through here.
    return new CookieManagerImpl(context);
  }
}
