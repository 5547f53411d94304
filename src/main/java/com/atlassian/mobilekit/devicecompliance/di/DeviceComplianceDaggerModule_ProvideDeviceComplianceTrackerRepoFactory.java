/*
 * Builds a DeviceComplianceTrackerRepo from four dependencies: the device policy core API,
 * compliance analytics, a dispatcher provider and the logout locator. Each dependency is held as a
 * Provider and resolved only when get() runs, then handed through the static helper to the
 * module's provideDeviceComplianceTrackerRepo method. Because resolution is deferred, the factory
 * can be built before any dependency value exists. Nothing is cached, so every get() resolves all
 * four again and asks the module for a new result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory
    implements Factory<DeviceComplianceTrackerRepo> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Providers rather than instances are stored, so the four dependencies are looked up at each
   * get() call and not at construction.
   */
  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DeviceComplianceLogoutLocator> deviceComplianceLogoutLocatorProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory(
      DeviceComplianceDaggerModule module,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceComplianceLogoutLocator> deviceComplianceLogoutLocatorProvider) {
    this.module = module;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.deviceComplianceLogoutLocatorProvider = deviceComplianceLogoutLocatorProvider;
  }

  @Override
  public DeviceComplianceTrackerRepo get() {
    // Java evaluates arguments left to right, so the four providers are asked in the order listed.
    // If any of them throws, the module method is never reached.
    return provideDeviceComplianceTrackerRepo(
        module,
        devicePolicyCoreModuleApiProvider.get(),
        complianceAnalyticsProvider.get(),
        dispatcherProvider.get(),
        deviceComplianceLogoutLocatorProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory create(
      DeviceComplianceDaggerModule module,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceComplianceLogoutLocator> deviceComplianceLogoutLocatorProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory(
        module,
        devicePolicyCoreModuleApiProvider,
        complianceAnalyticsProvider,
        dispatcherProvider,
        deviceComplianceLogoutLocatorProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding the dependencies can build the
   * repo without a factory instance. The module is passed in explicitly because the method is
   * static.
   */
  public static DeviceComplianceTrackerRepo provideDeviceComplianceTrackerRepo(
      DeviceComplianceDaggerModule instance,
      DevicePolicyCoreModuleApi devicePolicyCore,
      DeviceComplianceAnalytics analytics,
      DispatcherProvider dispatcherProvider,
      DeviceComplianceLogoutLocator logoutLocator) {
    // A null return from the module becomes a NullPointerException here instead of a null repo.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceComplianceTrackerRepo(
            devicePolicyCore, analytics, dispatcherProvider, logoutLocator));
  }
}
