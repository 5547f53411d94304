/*
 * Creates SilentPushNotificationStoreImpl from an Android Context and a DispatcherProvider, each
 * taken from its provider when get() runs. The product type matches what
 * DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory takes from its
 * implProvider.
 */
package com.atlassian.mobilekit.devicepolicycore.push;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SilentPushNotificationStoreImpl_Factory implements Factory<SilentPushNotificationStoreImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SilentPushNotificationStoreImpl_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SilentPushNotificationStoreImpl get() {
    // The Context is resolved before the dispatcher, and a new store is built on each call because
    // nothing is cached here.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static SilentPushNotificationStoreImpl_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SilentPushNotificationStoreImpl_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold a Context and dispatcher build the store directly, without
   * going through providers.
   */
  public static SilentPushNotificationStoreImpl newInstance(Context context,
      DispatcherProvider dispatcher) {
    return new SilentPushNotificationStoreImpl(context, dispatcher);
  }
}
