/*
 * Supplies a DeviceComplianceSettingsApi by calling the module's provideDeviceComplianceSettings
 * method. The create method and the constructor build the same factory.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory
    implements Factory<DeviceComplianceSettingsApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceSettingsApi get() {
    // Delegates to the static helper, so the instance path and a direct static call both go
    // through one null check.
    return provideDeviceComplianceSettings(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory(module);
  }

  public static DeviceComplianceSettingsApi provideDeviceComplianceSettings(
      DeviceComplianceDaggerModule instance) {
    // Throws a NullPointerException if the module returns null, so callers always receive a
    // settings object.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceSettings());
  }
}
