/*
 * Supplies a DevicePolicyApi from the module's provideDevicePolicy() method, which is the same
 * type that LocalAuthDaggerModule_LocalAuthSettingsFactory takes through a Provider. It needs only
 * the module, and a null return fails in the provides check.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ProvideDevicePolicyFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static LocalAuthDaggerModule_ProvideDevicePolicyFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ProvideDevicePolicyFactory(module);
  }

  public static DevicePolicyApi provideDevicePolicy(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
  }
}
