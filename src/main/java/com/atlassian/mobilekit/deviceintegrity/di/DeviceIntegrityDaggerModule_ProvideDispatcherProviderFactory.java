/*
 * Gives Dagger a DispatcherProvider by calling the module's provideDispatcherProvider on each
 * get(). It takes no inputs other than the module and checks that the result is not null.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory(
      DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory(module);
  }

  /**
   * Throws NullPointerException if the module is null or returns null, even though the constructor
   * accepts a null module without complaint.
   */
  public static DispatcherProvider provideDispatcherProvider(DeviceIntegrityDaggerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDispatcherProvider());
  }
}
