/*
 * Exposes the module's provideConfig as a Factory of DeviceIntegrityConfig, with create building
 * the wrapper and provideConfig callable directly by code that already holds the module.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideConfigFactory implements Factory<DeviceIntegrityConfig> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideConfigFactory(DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceIntegrityConfig get() {
    return provideConfig(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideConfigFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideConfigFactory(module);
  }

  public static DeviceIntegrityConfig provideConfig(DeviceIntegrityDaggerModule module) {
    // Fails fast with a NullPointerException when provideConfig returns null.
    return Preconditions.checkNotNullFromProvides(module.provideConfig());
  }
}
