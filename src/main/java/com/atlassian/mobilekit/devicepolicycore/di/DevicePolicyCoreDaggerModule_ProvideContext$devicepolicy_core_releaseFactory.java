/*
 * Supplies the Android Context held by DevicePolicyCoreDaggerModule to the dependency graph,
 * calling the module's provider method on each get() and failing fast on a null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for binding providers defined in
 * {@link com.atlassian.mobilekit.devicepolicycore.di.DevicePolicyCoreDaggerModule}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory implements Factory<Context> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each call asks the module again; no result is cached in this factory.
    return provideContext$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory(module);
  }

  public static Context provideContext$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    // Throws NullPointerException with this message if the module yields null, so consumers never
    // receive a null Context.
    return Preconditions.checkNotNull(instance.provideContext$devicepolicy_core_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
