package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DevicePolicyApi from LibAuthTokenModule. Each get() calls provideDevicePolicy again,
 * with no caching in this class.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibAuthTokenModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideDevicePolicyFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static LibAuthTokenModule_ProvideDevicePolicyFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideDevicePolicyFactory(module);
  }

  public static DevicePolicyApi provideDevicePolicy(LibAuthTokenModule instance) {
    // A null policy throws NullPointerException with this message during resolution.
    return Preconditions.checkNotNull(instance.provideDevicePolicy(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
