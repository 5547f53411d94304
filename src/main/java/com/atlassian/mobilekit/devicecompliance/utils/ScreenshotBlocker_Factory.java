/*
 * Builds ScreenshotBlocker objects for Dagger from three providers: an activity tracker, a device
 * policy API and a dialog fragment tracker. get() resolves each provider and passes the three
 * values to newInstance, which calls the constructor, while create wraps the providers for a
 * component.
 */
package com.atlassian.mobilekit.devicecompliance.utils;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotBlocker_Factory implements Factory<ScreenshotBlocker> {
  private final Provider<ActivityTrackerApi> trackerApiProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceComplianceDialogFragmentTracker> dialogFragmentTrackerProvider;

  public ScreenshotBlocker_Factory(Provider<ActivityTrackerApi> trackerApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceDialogFragmentTracker> dialogFragmentTrackerProvider) {
    this.trackerApiProvider = trackerApiProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.dialogFragmentTrackerProvider = dialogFragmentTrackerProvider;
  }

  @Override
  public ScreenshotBlocker get() {
    // Providers are read in tracker, policy, dialog order, and every call returns a new
    // ScreenshotBlocker; whether the dependencies are shared across calls depends on how each
    // provider is scoped.
    return newInstance(trackerApiProvider.get(), devicePolicyApiProvider.get(), dialogFragmentTrackerProvider.get());
  }

  public static ScreenshotBlocker_Factory create(Provider<ActivityTrackerApi> trackerApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceDialogFragmentTracker> dialogFragmentTrackerProvider) {
    return new ScreenshotBlocker_Factory(trackerApiProvider, devicePolicyApiProvider, dialogFragmentTrackerProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static ScreenshotBlocker newInstance(ActivityTrackerApi trackerApi,
      DevicePolicyApi devicePolicyApi,
      DeviceComplianceDialogFragmentTracker dialogFragmentTracker) {
    return new ScreenshotBlocker(trackerApi, devicePolicyApi, dialogFragmentTracker);
  }
}
