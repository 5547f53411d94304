/*
 * Supplies the RemoteNotificationsHandlerApi binding by handing an implementation from
 * implProvider to the module's provideRemoteNotificationHandler method. The constructor and
 * create() only store the two references, so nothing is resolved until get() runs.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi;
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory implements Factory<RemoteNotificationsHandlerApi> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<RemoteNotificationsHandlerImpl> implProvider;

  public DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory(
      DevicePolicyCoreDaggerModule module, Provider<RemoteNotificationsHandlerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteNotificationsHandlerApi get() {
    // Each call asks implProvider for an implementation again. Whether that gives a new or a
    // shared instance depends on the provider passed in, not on this class.
    return provideRemoteNotificationHandler(module, implProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<RemoteNotificationsHandlerImpl> implProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory(module, implProvider);
  }

  public static RemoteNotificationsHandlerApi provideRemoteNotificationHandler(
      DevicePolicyCoreDaggerModule instance, RemoteNotificationsHandlerImpl impl) {
    // A null return from the module method is turned into an exception here instead of being
    // passed on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteNotificationHandler(impl));
  }
}
