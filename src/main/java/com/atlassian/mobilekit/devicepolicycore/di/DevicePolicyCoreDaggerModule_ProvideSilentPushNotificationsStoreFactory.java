/*
 * Supplies the SilentPushNotificationStoreApi binding by passing a SilentPushNotificationStoreImpl
 * from implProvider to the module's provideSilentPushNotificationsStore method. The constructor
 * and create() only keep references. get() resolves the implementation and calls the module on
 * every call, holding no result between calls.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreApi;
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory implements Factory<SilentPushNotificationStoreApi> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Any Provider of the concrete store fits here. SilentPushNotificationStoreImpl_Factory in this
   * document is a Factory of that type, so it can serve as this provider.
   */
  private final Provider<SilentPushNotificationStoreImpl> implProvider;

  public DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<SilentPushNotificationStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SilentPushNotificationStoreApi get() {
    return provideSilentPushNotificationsStore(module, implProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<SilentPushNotificationStoreImpl> implProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory(module, implProvider);
  }

  public static SilentPushNotificationStoreApi provideSilentPushNotificationsStore(
      DevicePolicyCoreDaggerModule instance, SilentPushNotificationStoreImpl impl) {
    // The static helper builds the store from an implementation that has already been resolved. A
    // null from the module raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSilentPushNotificationsStore(impl));
  }
}
