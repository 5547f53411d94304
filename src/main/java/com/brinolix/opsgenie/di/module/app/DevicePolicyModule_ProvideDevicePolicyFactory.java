/*
 * Supplies DevicePolicyApi from DevicePolicyModule.provideDevicePolicy, which takes no
 * dependencies. The compliance factory consumes this binding.
 */
package com.brinolix.opsgenie.di.module.app;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final DevicePolicyModule module;

  public DevicePolicyModule_ProvideDevicePolicyFactory(DevicePolicyModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static DevicePolicyModule_ProvideDevicePolicyFactory create(DevicePolicyModule module) {
    return new DevicePolicyModule_ProvideDevicePolicyFactory(module);
  }

  public static DevicePolicyApi provideDevicePolicy(DevicePolicyModule instance) {
    // The static helper calls the module and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
  }
}
