/*
 * Supplies AppManagerImpl to dependency injection from an Android Context, which is resolved
 * through the stored provider only when get() runs.
 */
package com.brinolix.opsgenie.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppManagerImpl_Factory implements Factory<AppManagerImpl> {
  private final Provider<Context> contextProvider;

  public AppManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppManagerImpl get() {
    // A new AppManagerImpl is made on every call, because this factory holds no instance.
    return newInstance(contextProvider.get());
  }

  public static AppManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new AppManagerImpl_Factory(contextProvider);
  }

  public static AppManagerImpl newInstance(Context context) {
    return new AppManagerImpl(context);
  }
}
