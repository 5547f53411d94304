/*
 * Exposes the module's DispatcherProvider to the graph, calling the module's provider method on
 * each get(). The static helper rejects a null result, and create() is a plain constructor
 * shortcut.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory implements Factory<DispatcherProvider> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // No caching happens here, so repeated calls return whatever the module hands back each time.
    return provideDispatcherProvider$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown rather than a
    // null dispatcher source being injected.
    return Preconditions.checkNotNull(instance.provideDispatcherProvider$devicepolicy_core_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
