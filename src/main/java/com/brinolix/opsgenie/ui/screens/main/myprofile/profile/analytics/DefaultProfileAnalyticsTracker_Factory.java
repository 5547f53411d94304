/*
 * Creates DefaultProfileAnalyticsTracker objects from a single OpsgenieUserTracker Provider. get
 * asks that Provider for a tracker on every call and passes it to newInstance, so each get returns
 * a new wrapper.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultProfileAnalyticsTracker_Factory implements Factory<DefaultProfileAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultProfileAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultProfileAnalyticsTracker get() {
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultProfileAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultProfileAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  /**
   * This is the only call to the constructor in this code, so a change to its parameters needs the
   * field, the constructor and create updated to match.
   */
  public static DefaultProfileAnalyticsTracker newInstance(OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultProfileAnalyticsTracker(opsgenieUserTracker);
  }
}
