/*
 * Supplies the CloudConfig binding by calling the module's cloudConfig, which takes no other
 * dependency, and null-checking the result on each get.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.atlassian.mobilekit.fabric.common.CloudConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativeRendererModule_CloudConfigFactory implements Factory<CloudConfig> {
  private final NativeRendererModule module;

  public NativeRendererModule_CloudConfigFactory(NativeRendererModule module) {
    this.module = module;
  }

  @Override
  public CloudConfig get() {
    return cloudConfig(module);
  }

  public static NativeRendererModule_CloudConfigFactory create(NativeRendererModule module) {
    return new NativeRendererModule_CloudConfigFactory(module);
  }

  public static CloudConfig cloudConfig(NativeRendererModule instance) {
    // Throws a NullPointerException if the module returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.cloudConfig());
  }
}
