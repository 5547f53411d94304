/*
 * Supplies the ShadowModeFeatureFlag from DeviceComplianceDaggerModule; the module method takes no
 * dependencies, so the factory holds only the module.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory implements Factory<ShadowModeFeatureFlag> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public ShadowModeFeatureFlag get() {
    // Every call reaches the module method again, and whether the same flag object comes back
    // depends on the module, not on this factory.
    return provideShadowModeFeatureFlag(module);
  }

  public static DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory(module);
  }

  public static ShadowModeFeatureFlag provideShadowModeFeatureFlag(
      DeviceComplianceDaggerModule instance) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowModeFeatureFlag());
  }
}
