/*
 * Supplies DeviceInformation by calling LibAuthModule.provideDeviceInformation on every get(),
 * with no caching here. create() builds the factory for a module, and the static method lets
 * callers use a module directly.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDeviceInformationFactory implements Factory<DeviceInformation> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideDeviceInformationFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public DeviceInformation get() {
    return provideDeviceInformation(module);
  }

  public static LibAuthModule_ProvideDeviceInformationFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideDeviceInformationFactory(module);
  }

  public static DeviceInformation provideDeviceInformation(LibAuthModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeviceInformation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
