/*
 * Builds DefaultMyProfileAnalyticsTracker objects for Dagger. It holds a provider of
 * OpsgenieUserTracker, and on each get() it pulls a tracker from that provider and passes it to
 * the constructor through newInstance. create wraps a provider in a new factory, and newInstance
 * lets a caller that already holds a tracker skip the provider.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMyProfileAnalyticsTracker_Factory implements Factory<DefaultMyProfileAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultMyProfileAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultMyProfileAnalyticsTracker get() {
    // The provider is queried on every call rather than at construction, so that provider's
    // instance policy decides whether the trackers share an OpsgenieUserTracker.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultMyProfileAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultMyProfileAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  public static DefaultMyProfileAnalyticsTracker newInstance(
      OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultMyProfileAnalyticsTracker(opsgenieUserTracker);
  }
}
