/*
 * Provides the DeviceComplianceModuleApi returned by LibAuthModule.provideDeviceCompliance().
 * get() forwards to the static method, which calls the module on every request and rejects null
 * through checkNotNullFromProvides.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDeviceComplianceFactory implements Factory<DeviceComplianceModuleApi> {
  /**
   * The only state; this factory caches no compliance instance between calls.
   */
  private final LibAuthModule module;

  public LibAuthModule_ProvideDeviceComplianceFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceModuleApi get() {
    return provideDeviceCompliance(module);
  }

  public static LibAuthModule_ProvideDeviceComplianceFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideDeviceComplianceFactory(module);
  }

  public static DeviceComplianceModuleApi provideDeviceCompliance(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceCompliance());
  }
}
