/*
 * Supplies the DeviceComplianceAnalytics object from the module's no-argument
 * provideDeviceComplianceAnalytics. Nothing is cached here: each get() calls the module method
 * again, and a null return makes checkNotNullFromProvides throw a NullPointerException.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory implements Factory<DeviceComplianceAnalytics> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceAnalytics get() {
    return provideDeviceComplianceAnalytics(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory(module);
  }

  /**
   * Static form for use without a factory instance; it needs only the module, because this binding
   * injects no dependencies into analytics.
   */
  public static DeviceComplianceAnalytics provideDeviceComplianceAnalytics(
      DeviceComplianceDaggerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceComplianceAnalytics());
  }
}
