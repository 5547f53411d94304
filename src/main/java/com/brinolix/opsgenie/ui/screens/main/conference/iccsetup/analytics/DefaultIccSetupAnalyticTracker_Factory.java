/*
 * Produces DefaultIccSetupAnalyticTracker objects that wrap the OpsgenieUserTracker from the held
 * provider. get() fetches the tracker and calls newInstance, which only invokes the constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIccSetupAnalyticTracker_Factory implements Factory<DefaultIccSetupAnalyticTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultIccSetupAnalyticTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultIccSetupAnalyticTracker get() {
    // Builds a new tracker per call; whether calls share one OpsgenieUserTracker depends on that
    // provider's scoping.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultIccSetupAnalyticTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultIccSetupAnalyticTracker_Factory(opsgenieUserTrackerProvider);
  }

  /**
   * Lets callers that already have an OpsgenieUserTracker skip the provider.
   */
  public static DefaultIccSetupAnalyticTracker newInstance(
      OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultIccSetupAnalyticTracker(opsgenieUserTracker);
  }
}
