/*
 * Exposes the module's provideBuildConfig as a Factory of BuildConfigInfo that needs no other
 * dependency. Each get calls the module again, and the static method rejects a null result with a
 * NullPointerException.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.BuildConfigInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory implements Factory<BuildConfigInfo> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigInfo get() {
    // There is no caching here; whether get returns one shared BuildConfigInfo depends on the
    // module method.
    return provideBuildConfig(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory(module);
  }

  public static BuildConfigInfo provideBuildConfig(DevicePolicyCoreDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfig());
  }
}
