/*
 * Supplies the KeyGuardSystem from the module's no-argument provideKeyguardSystem, calling it on
 * each get and failing with a NullPointerException if it returns null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory implements Factory<KeyGuardSystem> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public KeyGuardSystem get() {
    // With no dependency providers, get only forwards the held module to the static helper, so
    // each call asks the module afresh.
    return provideKeyguardSystem(module);
  }

  public static DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory(module);
  }

  public static KeyGuardSystem provideKeyguardSystem(DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyguardSystem());
  }
}
