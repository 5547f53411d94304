/*
 * Supplies the DevicePolicyCoreModuleApi from the module's no-argument
 * provideDevicePolicyCoreModuleApi method. This type is an input to the tracker repo factory and
 * the verification repo factory in this package.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory
    implements Factory<DevicePolicyCoreModuleApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreModuleApi get() {
    // Each call reaches the module again, because this factory caches nothing.
    return provideDevicePolicyCoreModuleApi(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory(module);
  }

  public static DevicePolicyCoreModuleApi provideDevicePolicyCoreModuleApi(
      DeviceComplianceDaggerModule instance) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyCoreModuleApi());
  }
}
