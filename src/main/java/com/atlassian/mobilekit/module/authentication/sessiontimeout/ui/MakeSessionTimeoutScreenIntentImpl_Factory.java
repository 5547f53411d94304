/*
 * Supplies MakeSessionTimeoutScreenIntentImpl to Dagger from a single Context provider, and
 * resolves the Context only when get() is called.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeSessionTimeoutScreenIntentImpl_Factory implements Factory<MakeSessionTimeoutScreenIntentImpl> {
  private final Provider<Context> contextProvider;

  public MakeSessionTimeoutScreenIntentImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MakeSessionTimeoutScreenIntentImpl get() {
    return newInstance(contextProvider.get());
  }

  public static MakeSessionTimeoutScreenIntentImpl_Factory create(
      Provider<Context> contextProvider) {
    return new MakeSessionTimeoutScreenIntentImpl_Factory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the object directly, without the provider.
   * get() also goes through here, so construction happens in one place.
   */
  public static MakeSessionTimeoutScreenIntentImpl newInstance(Context context) {
    return new MakeSessionTimeoutScreenIntentImpl(context);
  }
}
