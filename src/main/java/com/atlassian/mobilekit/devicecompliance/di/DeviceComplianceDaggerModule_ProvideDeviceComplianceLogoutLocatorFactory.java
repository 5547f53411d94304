/*
 * Supplies a DeviceComplianceLogoutLocator on demand by calling the module's
 * provideDeviceComplianceLogoutLocator method, which takes no other dependencies. get() goes
 * through the static helper, so the instance path and any direct static call share one null check.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory
    implements Factory<DeviceComplianceLogoutLocator> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceLogoutLocator get() {
    return provideDeviceComplianceLogoutLocator(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory(module);
  }

  public static DeviceComplianceLogoutLocator provideDeviceComplianceLogoutLocator(
      DeviceComplianceDaggerModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the caller. Each call reaches the module again, since nothing is cached
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceLogoutLocator());
  }
}
