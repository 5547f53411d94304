/*
 * Builds the DeviceComplianceChecker from four collaborators: the activity tracker, a
 * ComplianceState, compliance analytics and a coroutine dispatcher provider. The factory stores
 * only providers, so none of the four is created until get() runs. get() then resolves them and
 * passes the values to the module's provideComplianceChecker. The static helper throws a
 * NullPointerException if the module returns null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory implements Factory<DeviceComplianceChecker> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<ActivityTrackerApi> trackerApiProvider;

  /**
   * Named globalStateProvider here but passed to the module as state; its value is whatever
   * ComplianceState binding the graph supplies.
   */
  private final Provider<ComplianceState> globalStateProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory(
      DeviceComplianceDaggerModule module, Provider<ActivityTrackerApi> trackerApiProvider,
      Provider<ComplianceState> globalStateProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.trackerApiProvider = trackerApiProvider;
    this.globalStateProvider = globalStateProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeviceComplianceChecker get() {
    // Resolution order is tracker, state, analytics, dispatcher, which matches the module method's
    // parameter order; an exception in one skips the rest.
    return provideComplianceChecker(module, trackerApiProvider.get(), globalStateProvider.get(), complianceAnalyticsProvider.get(), dispatcherProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory create(
      DeviceComplianceDaggerModule module, Provider<ActivityTrackerApi> trackerApiProvider,
      Provider<ComplianceState> globalStateProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory(module, trackerApiProvider, globalStateProvider, complianceAnalyticsProvider, dispatcherProvider);
  }

  /**
   * Static entry that bypasses the providers; its arguments go to provideComplianceChecker in the
   * order trackerApi, state, analytics, dispatcher.
   */
  public static DeviceComplianceChecker provideComplianceChecker(
      DeviceComplianceDaggerModule module, ActivityTrackerApi trackerApi, ComplianceState state,
      DeviceComplianceAnalytics analytics, DispatcherProvider dispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideComplianceChecker(trackerApi, state, analytics, dispatcher));
  }
}
