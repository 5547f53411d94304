/*
 * Builds DefaultReadOnlyAnalyticsTracker objects from a tracker supplied by a provider. get asks
 * the provider and passes the value to newInstance, which calls the constructor. create wraps a
 * provider, and newInstance can be used alone with a tracker already at hand.
 */
package com.brinolix.opsgenie.ui.screens.readonly.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultReadOnlyAnalyticsTracker_Factory implements Factory<DefaultReadOnlyAnalyticsTracker> {
  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public DefaultReadOnlyAnalyticsTracker_Factory(
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  @Override
  public DefaultReadOnlyAnalyticsTracker get() {
    // Each call builds a new tracker, because nothing here keeps the result.
    return newInstance(opsgenieAnonymousTrackerProvider.get());
  }

  public static DefaultReadOnlyAnalyticsTracker_Factory create(
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new DefaultReadOnlyAnalyticsTracker_Factory(opsgenieAnonymousTrackerProvider);
  }

  public static DefaultReadOnlyAnalyticsTracker newInstance(
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    return new DefaultReadOnlyAnalyticsTracker(opsgenieAnonymousTracker);
  }
}
