/*
 * Supplies the DispatcherProvider from the module's no-argument provideDispatcherProvider, calling
 * it again on each get and failing with a NullPointerException if it returns null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // No dependency providers are needed, so get only forwards the held module to the static
    // helper.
    return provideDispatcherProvider(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
