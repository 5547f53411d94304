/*
 * Builds DefaultDirectoryAnalyticsTracker instances for Dagger from a single user tracker
 * provider. get takes a tracker from the provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.directory.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDirectoryAnalyticsTracker_Factory implements Factory<DefaultDirectoryAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultDirectoryAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  /**
   * A new tracker object is built on every call; whether one instance is reused depends on how
   * this factory is scoped where it is bound.
   */
  @Override
  public DefaultDirectoryAnalyticsTracker get() {
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultDirectoryAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultDirectoryAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  /**
   * For callers that already have a user tracker and do not need to go through the provider.
   */
  public static DefaultDirectoryAnalyticsTracker newInstance(OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultDirectoryAnalyticsTracker(opsgenieUserTracker);
  }
}
