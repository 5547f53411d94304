/*
 * Supplies the DeviceComplianceDialogFragmentTracker that the module's provideFragmentTracker
 * builds from a DevicePolicyApi. The API provider is stored at construction and read on each get,
 * and the static helper makes the module call and rejects a null tracker.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceDialogFragmentTracker;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory implements Factory<DeviceComplianceDialogFragmentTracker> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Provides the policy API that the tracker is built with; it is read once per get, not at
   * construction.
   */
  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public DeviceComplianceDialogFragmentTracker get() {
    // Each call resolves the policy API and asks the module again for a tracker, so this class
    // holds no tracker of its own.
    return provideFragmentTracker(module, devicePolicyApiProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory create(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory(module, devicePolicyApiProvider);
  }

  public static DeviceComplianceDialogFragmentTracker provideFragmentTracker(
      DeviceComplianceDaggerModule instance, DevicePolicyApi devicePolicyApi) {
    // checkNotNullFromProvides raises a NullPointerException if provideFragmentTracker returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentTracker(devicePolicyApi));
  }
}
