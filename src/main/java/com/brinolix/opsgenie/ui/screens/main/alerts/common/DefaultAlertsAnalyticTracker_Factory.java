/*
 * Builds DefaultAlertsAnalyticTracker instances for Dagger by taking an OpsgenieUserTracker from a
 * provider on each request and passing it to the tracker's constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.common;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAlertsAnalyticTracker_Factory implements Factory<DefaultAlertsAnalyticTracker> {
  /**
   * This provider is queried on every get(), so whether trackers share one user tracker depends on
   * how the provider is scoped.
   */
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultAlertsAnalyticTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultAlertsAnalyticTracker get() {
    // Every call constructs a new tracker, and nothing is cached here.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultAlertsAnalyticTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultAlertsAnalyticTracker_Factory(opsgenieUserTrackerProvider);
  }

  public static DefaultAlertsAnalyticTracker newInstance(OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultAlertsAnalyticTracker(opsgenieUserTracker);
  }
}
