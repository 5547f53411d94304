/*
 * Creates the DeviceClipboardTracker from an Android Context, the device policy API, the activity
 * tracker and compliance analytics, and hands them to the module's provideDeviceClipboardTracker.
 * All four are kept as providers and resolved only inside get(), in the order context, policy API,
 * tracker, analytics. The static provideDeviceClipboardTracker makes the same module call for
 * callers that hold concrete values, and it throws a NullPointerException if the module returns
 * null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory implements Factory<DeviceClipboardTracker> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Supplies the Context the tracker will use; it is requested from this provider each time get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<ActivityTrackerApi> trackerApiProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<ActivityTrackerApi> trackerApiProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.trackerApiProvider = trackerApiProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public DeviceClipboardTracker get() {
    // If any provider throws, the later ones are not asked and no tracker is built.
    return provideDeviceClipboardTracker(module, contextProvider.get(), devicePolicyApiProvider.get(), trackerApiProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory create(
      DeviceComplianceDaggerModule module, Provider<Context> contextProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<ActivityTrackerApi> trackerApiProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory(module, contextProvider, devicePolicyApiProvider, trackerApiProvider, complianceAnalyticsProvider);
  }

  /**
   * The argument order follows the module method: context, devicePolicyApi, trackerApi, analytics;
   * the two API types differ, so swapping them would not compile.
   */
  public static DeviceClipboardTracker provideDeviceClipboardTracker(
      DeviceComplianceDaggerModule module, Context context, DevicePolicyApi devicePolicyApi,
      ActivityTrackerApi trackerApi, DeviceComplianceAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceClipboardTracker(context, devicePolicyApi, trackerApi, analytics));
  }
}
