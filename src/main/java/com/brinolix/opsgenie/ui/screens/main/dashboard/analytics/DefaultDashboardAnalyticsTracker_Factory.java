/*
 * Supplies DefaultDashboardAnalyticsTracker instances to Dagger from a single OpsgenieUserTracker
 * provider. get resolves that provider and hands the value to newInstance, which calls the
 * constructor. Nothing is cached here, so each get call builds a new tracker around whatever user
 * tracker the provider returns.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDashboardAnalyticsTracker_Factory implements Factory<DefaultDashboardAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultDashboardAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultDashboardAnalyticsTracker get() {
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultDashboardAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultDashboardAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  public static DefaultDashboardAnalyticsTracker newInstance(
      OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultDashboardAnalyticsTracker(opsgenieUserTracker);
  }
}
