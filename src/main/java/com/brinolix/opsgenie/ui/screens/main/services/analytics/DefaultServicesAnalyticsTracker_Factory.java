/*
 * Builds DefaultServicesAnalyticsTracker instances for Dagger: the factory holds a provider for
 * its single dependency, and get() takes a tracker from that provider and hands it to newInstance,
 * which calls the constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.services.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultServicesAnalyticsTracker_Factory implements Factory<DefaultServicesAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultServicesAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultServicesAnalyticsTracker get() {
    // The provider is asked on every call, so whether two trackers share one OpsgenieUserTracker
    // depends on how that provider is bound.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultServicesAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultServicesAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  public static DefaultServicesAnalyticsTracker newInstance(OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultServicesAnalyticsTracker(opsgenieUserTracker);
  }
}
