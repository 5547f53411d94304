/*
 * Produces a BiometricSystem from the module's no-argument provideBioMetricSystem, with no other
 * dependencies. Each get() calls the module again, and checkNotNullFromProvides rejects a null
 * return with a NullPointerException.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory implements Factory<BiometricSystem> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public BiometricSystem get() {
    // Whether callers share one instance depends on the module method and on any scoping around
    // this factory, not on this class.
    return provideBioMetricSystem(module);
  }

  public static DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory(module);
  }

  public static BiometricSystem provideBioMetricSystem(DeviceComplianceDaggerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBioMetricSystem());
  }
}
