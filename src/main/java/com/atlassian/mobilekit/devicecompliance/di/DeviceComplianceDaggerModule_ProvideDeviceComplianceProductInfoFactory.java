/*
 * Supplies a DeviceComplianceProductInfo by calling the module's no-argument
 * provideDeviceComplianceProductInfo method each time get() runs. The factory holds only the
 * module reference and keeps no instance between calls.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory
    implements Factory<DeviceComplianceProductInfo> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceProductInfo get() {
    return provideDeviceComplianceProductInfo(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory(module);
  }

  public static DeviceComplianceProductInfo provideDeviceComplianceProductInfo(
      DeviceComplianceDaggerModule instance) {
    // A null result from the module is rejected here with a NullPointerException rather than being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceProductInfo());
  }
}
