/*
 * Builds DefaultNotificationAnalyticsTracker for Dagger around one OpsgenieAnonymousTracker. The
 * get method resolves the tracker provider and newInstance passes the tracker to the constructor,
 * while create only wraps the provider.
 */
package com.brinolix.opsgenie.notification.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNotificationAnalyticsTracker_Factory implements Factory<DefaultNotificationAnalyticsTracker> {
  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public DefaultNotificationAnalyticsTracker_Factory(
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  @Override
  public DefaultNotificationAnalyticsTracker get() {
    // A new analytics tracker is constructed per call, and whether the underlying anonymous
    // tracker is shared depends only on the supplied provider. If the provider throws, no tracker
    // is built.
    return newInstance(opsgenieAnonymousTrackerProvider.get());
  }

  public static DefaultNotificationAnalyticsTracker_Factory create(
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new DefaultNotificationAnalyticsTracker_Factory(opsgenieAnonymousTrackerProvider);
  }

  public static DefaultNotificationAnalyticsTracker newInstance(
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    return new DefaultNotificationAnalyticsTracker(opsgenieAnonymousTracker);
  }
}
