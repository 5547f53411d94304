/*
 * Builds DefaultAnnouncementsAnalyticsTracker objects for the Dagger graph by taking an
 * OpsgenieUserTracker from the held provider each time get is called and passing it to the
 * tracker's constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAnnouncementsAnalyticsTracker_Factory implements Factory<DefaultAnnouncementsAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultAnnouncementsAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultAnnouncementsAnalyticsTracker get() {
    // Each call asks the provider again, so whether callers share one tracker depends on how that
    // provider is scoped, not on this factory.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultAnnouncementsAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultAnnouncementsAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  /**
   * Static path that skips the provider, for code that already holds the user tracker.
   */
  public static DefaultAnnouncementsAnalyticsTracker newInstance(
      OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultAnnouncementsAnalyticsTracker(opsgenieUserTracker);
  }
}
