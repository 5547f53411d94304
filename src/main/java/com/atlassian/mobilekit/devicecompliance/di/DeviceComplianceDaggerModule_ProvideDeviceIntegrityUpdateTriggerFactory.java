/*
 * Builds a DeviceIntegrityUpdateTrigger from three dependencies: the device integrity API, the
 * device policy API and the DeviceIntegrityEventOwner. get() resolves the three providers and
 * passes the values through the static helper to the module's provideDeviceIntegrityUpdateTrigger
 * method. Its input types match the outputs of the integrity, policy and event-owner factories in
 * this package, so building a trigger requires a value of each of those types.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DeviceIntegrityUpdateTrigger;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory
    implements Factory<DeviceIntegrityUpdateTrigger> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * The event owner is held as a Provider like the others, so it is not obtained until a trigger
   * is actually requested.
   */
  private final Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory(
      DeviceComplianceDaggerModule module,
      Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider) {
    this.module = module;
    this.deviceIntegrityApiProvider = deviceIntegrityApiProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.deviceIntegrityEventOwnerProvider = deviceIntegrityEventOwnerProvider;
  }

  @Override
  public DeviceIntegrityUpdateTrigger get() {
    // Providers are resolved in the order integrity API, policy API, event owner. Each call makes
    // a new module call, and nothing is kept afterwards.
    return provideDeviceIntegrityUpdateTrigger(
        module,
        deviceIntegrityApiProvider.get(),
        devicePolicyApiProvider.get(),
        deviceIntegrityEventOwnerProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory create(
      DeviceComplianceDaggerModule module,
      Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory(
        module, deviceIntegrityApiProvider, devicePolicyApiProvider, deviceIntegrityEventOwnerProvider);
  }

  public static DeviceIntegrityUpdateTrigger provideDeviceIntegrityUpdateTrigger(
      DeviceComplianceDaggerModule instance,
      DeviceIntegrityModuleApi deviceIntegrityApi,
      DevicePolicyApi devicePolicyApi,
      DeviceIntegrityEventOwner deviceIntegrityEventOwner) {
    // The module's result is checked for null before it is returned, and a null raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceIntegrityUpdateTrigger(
            deviceIntegrityApi, devicePolicyApi, deviceIntegrityEventOwner));
  }
}
