/*
 * Exposes the module's provideDispatcherProvider as a Factory of DispatcherProvider with no
 * inputs. The app restrictions, repository and scheduler factories in this package take this type.
 * Each get calls the module again.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(DevicePolicyCoreDaggerModule instance) {
    // A null DispatcherProvider from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
