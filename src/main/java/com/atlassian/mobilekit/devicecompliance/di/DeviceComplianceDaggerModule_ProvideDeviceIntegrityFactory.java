/*
 * Supplies the DeviceIntegrityModuleApi by resolving a DevicePolicyApi and handing it to the
 * module's provideDeviceIntegrity method. The policy API comes from its own Provider, and its type
 * matches what the device policy factory in this package supplies.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory
    implements Factory<DeviceIntegrityModuleApi> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public DeviceIntegrityModuleApi get() {
    // The DevicePolicyApi is fetched again on each get(), so this factory does not hold on to one
    // policy instance.
    return provideDeviceIntegrity(module, devicePolicyApiProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory create(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory(
        module, devicePolicyApiProvider);
  }

  public static DeviceIntegrityModuleApi provideDeviceIntegrity(
      DeviceComplianceDaggerModule instance, DevicePolicyApi devicePolicyApi) {
    // A null integrity API from the module triggers a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceIntegrity(devicePolicyApi));
  }
}
