/*
 * Supplies DevicePolicyReporter instances to Dagger by passing a DispatcherProvider, a
 * DevicePolicyApi and the compliance analytics to the module's provideDevicePolicyReporter. A
 * caller builds the factory with create or the constructor, giving it the module and three
 * dependency providers. Each get then pulls a value from every provider and hands them to the
 * static helper, which calls the module and rejects a null result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory implements Factory<DevicePolicyReporter> {
  /**
   * Module whose provideDevicePolicyReporter builds the reporter; every get call goes through this
   * same object.
   */
  private final DeviceComplianceDaggerModule module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public DevicePolicyReporter get() {
    // The providers are queried left to right, dispatcher first, on every call, and nothing is
    // cached here, so repeated calls reach the module again each time.
    return provideDevicePolicyReporter(module, dispatcherProvider.get(), devicePolicyApiProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory create(
      DeviceComplianceDaggerModule module,
      Provider<DispatcherProvider> dispatcherProvider, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory(module, dispatcherProvider, devicePolicyApiProvider, complianceAnalyticsProvider);
  }

  /**
   * Static entry that skips the factory object, for callers that already hold resolved
   * dependencies.
   */
  public static DevicePolicyReporter provideDevicePolicyReporter(
      DeviceComplianceDaggerModule instance, DispatcherProvider dispatcherProvider,
      DevicePolicyApi devicePolicyApi, DeviceComplianceAnalytics complianceAnalytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // reporter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyReporter(dispatcherProvider, devicePolicyApi, complianceAnalytics));
  }
}
