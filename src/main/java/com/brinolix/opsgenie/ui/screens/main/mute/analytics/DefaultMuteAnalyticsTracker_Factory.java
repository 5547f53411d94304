/*
 * Creates DefaultMuteAnalyticsTracker objects, each built around an OpsgenieUserTracker taken from
 * the Provider given at construction.
 */
package com.brinolix.opsgenie.ui.screens.main.mute.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMuteAnalyticsTracker_Factory implements Factory<DefaultMuteAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultMuteAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultMuteAnalyticsTracker get() {
    // A new tracker is constructed on every get, so sharing a single tracker has to come from
    // whatever wraps this factory.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultMuteAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultMuteAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  /**
   * Static entry point for callers that already hold an OpsgenieUserTracker and want to bypass the
   * Provider.
   */
  public static DefaultMuteAnalyticsTracker newInstance(OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultMuteAnalyticsTracker(opsgenieUserTracker);
  }
}
