/*
 * Supplies the DevicePolicyApi from the module's no-argument provideDevicePolicy method. This type
 * is an input to the integrity, update-trigger and policy-change factories in this package.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyFactory
    implements Factory<DevicePolicyApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyFactory(module);
  }

  public static DevicePolicyApi provideDevicePolicy(DeviceComplianceDaggerModule instance) {
    // Rejects a null result with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
  }
}
