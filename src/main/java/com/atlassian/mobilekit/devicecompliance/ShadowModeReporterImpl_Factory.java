/*
 * Builds ShadowModeReporterImpl objects for Dagger from seven providers. Either the constructor or
 * the static create method stores the providers. Each call to get resolves every provider and
 * passes the results to newInstance, which calls the ShadowModeReporterImpl constructor. The
 * factory keeps no built instance, so each get call produces a new reporter unless scoping
 * elsewhere caches it.
 */
package com.atlassian.mobilekit.devicecompliance;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState;
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag;
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShadowModeReporterImpl_Factory implements Factory<ShadowModeReporterImpl> {
  /**
   * Supplies the value passed to the reporter as its globalState argument, the first constructor
   * parameter.
   */
  private final Provider<ComplianceState> globalStateProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ShadowModeFeatureFlag> shadowModeFeatureFlagProvider;

  private final Provider<ShadowModeTrigger> shadowModeTriggerProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<MobileKitScheduler> mobileKitSchedulerProvider;

  private final Provider<DeviceComplianceAnalytics> deviceComplianceAnalyticsProvider;

  /**
   * Stores the providers only; none is called here, so creating the factory does not trigger
   * creation of any dependency.
   */
  public ShadowModeReporterImpl_Factory(Provider<ComplianceState> globalStateProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ShadowModeFeatureFlag> shadowModeFeatureFlagProvider,
      Provider<ShadowModeTrigger> shadowModeTriggerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<MobileKitScheduler> mobileKitSchedulerProvider,
      Provider<DeviceComplianceAnalytics> deviceComplianceAnalyticsProvider) {
    this.globalStateProvider = globalStateProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.shadowModeFeatureFlagProvider = shadowModeFeatureFlagProvider;
    this.shadowModeTriggerProvider = shadowModeTriggerProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.mobileKitSchedulerProvider = mobileKitSchedulerProvider;
    this.deviceComplianceAnalyticsProvider = deviceComplianceAnalyticsProvider;
  }

  @Override
  public ShadowModeReporterImpl get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order; if
    // one throws, the later providers are not called and no reporter is built.
    return newInstance(globalStateProvider.get(), dispatcherProvider.get(), shadowModeFeatureFlagProvider.get(), shadowModeTriggerProvider.get(), devicePolicyApiProvider.get(), mobileKitSchedulerProvider.get(), deviceComplianceAnalyticsProvider.get());
  }

  public static ShadowModeReporterImpl_Factory create(
      Provider<ComplianceState> globalStateProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<ShadowModeFeatureFlag> shadowModeFeatureFlagProvider,
      Provider<ShadowModeTrigger> shadowModeTriggerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<MobileKitScheduler> mobileKitSchedulerProvider,
      Provider<DeviceComplianceAnalytics> deviceComplianceAnalyticsProvider) {
    return new ShadowModeReporterImpl_Factory(globalStateProvider, dispatcherProvider, shadowModeFeatureFlagProvider, shadowModeTriggerProvider, devicePolicyApiProvider, mobileKitSchedulerProvider, deviceComplianceAnalyticsProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies build a reporter without providers;
   * arguments are forwarded unchanged and in the same order as the constructor's parameters.
   */
  public static ShadowModeReporterImpl newInstance(ComplianceState globalState,
      DispatcherProvider dispatcherProvider, ShadowModeFeatureFlag shadowModeFeatureFlag,
      ShadowModeTrigger shadowModeTrigger, DevicePolicyApi devicePolicyApi,
      MobileKitScheduler mobileKitScheduler, DeviceComplianceAnalytics deviceComplianceAnalytics) {
    return new ShadowModeReporterImpl(globalState, dispatcherProvider, shadowModeFeatureFlag, shadowModeTrigger, devicePolicyApi, mobileKitScheduler, deviceComplianceAnalytics);
  }
}
