/*
 * Builds DefaultSwitchAccountAnalyticsTracker instances for Dagger: the factory holds a provider
 * of the user tracker, and each get call pulls a tracker from that provider and hands it to the
 * static newInstance, which calls the constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSwitchAccountAnalyticsTracker_Factory implements Factory<DefaultSwitchAccountAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultSwitchAccountAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultSwitchAccountAnalyticsTracker get() {
    // Each call constructs a new tracker object and asks the provider again, so whether instances
    // share one OpsgenieUserTracker depends on how that provider is scoped.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultSwitchAccountAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultSwitchAccountAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  public static DefaultSwitchAccountAnalyticsTracker newInstance(
      OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultSwitchAccountAnalyticsTracker(opsgenieUserTracker);
  }
}
