/*
 * Dagger factory for DefaultSideMenuAnalyticsTracker that holds a provider of the user tracker and
 * keeps no tracker of its own.
 */
package com.brinolix.opsgenie.ui.screens.sidemenu.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSideMenuAnalyticsTracker_Factory implements Factory<DefaultSideMenuAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultSideMenuAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultSideMenuAnalyticsTracker get() {
    // The provider is read anew on each call, and each call builds a new tracker, so two calls
    // give two distinct objects.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultSideMenuAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultSideMenuAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  /**
   * Static, so a caller that already holds a user tracker can build one without a factory.
   */
  public static DefaultSideMenuAnalyticsTracker newInstance(
      OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultSideMenuAnalyticsTracker(opsgenieUserTracker);
  }
}
