/*
 * Exposes the DevicePolicyApi from LibAuthModule.provideDevicePolicy(). Each get() calls the
 * module again and throws NullPointerException if it returns null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideDevicePolicyFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static LibAuthModule_ProvideDevicePolicyFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideDevicePolicyFactory(module);
  }

  /**
   * Static form of get(), taking the module explicitly.
   */
  public static DevicePolicyApi provideDevicePolicy(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
  }
}
