/*
 * Supplies a DevicePolicyApi to a Dagger graph by calling the module's provideDevicePolicy method
 * and rejecting a null result through Dagger's Preconditions check.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory(DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory(module);
  }

  /**
   * This static method can be used without a factory instance. A null module throws
   * NullPointerException here, not at construction.
   */
  public static DevicePolicyApi provideDevicePolicy(DeviceIntegrityDaggerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDevicePolicy());
  }
}
