/*
 * Supplies DefaultIncidentsAnalyticsTracker objects to Dagger. The factory keeps a provider of
 * OpsgenieUserTracker, and each get call pulls a tracker from it and hands it to the tracker's
 * constructor through newInstance.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIncidentsAnalyticsTracker_Factory implements Factory<DefaultIncidentsAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultIncidentsAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultIncidentsAnalyticsTracker get() {
    // Each call asks the provider again and builds a new tracker, because nothing is cached in
    // this factory.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultIncidentsAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultIncidentsAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  public static DefaultIncidentsAnalyticsTracker newInstance(
      OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultIncidentsAnalyticsTracker(opsgenieUserTracker);
  }
}
