/*
 * Dagger factory that builds a DefaultTwilioAnalyticsTracker around an OpsgenieUserTracker. get()
 * asks the stored provider for the user tracker at call time and passes it to newInstance, so each
 * get() constructs a new tracker object.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTwilioAnalyticsTracker_Factory implements Factory<DefaultTwilioAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultTwilioAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultTwilioAnalyticsTracker get() {
    // The provider is asked here, at request time, not in the constructor, so its binding decides
    // whether the user tracker is shared or new.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultTwilioAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultTwilioAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  /**
   * Lets a caller that already holds the user tracker build the object without any provider.
   */
  public static DefaultTwilioAnalyticsTracker newInstance(OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultTwilioAnalyticsTracker(opsgenieUserTracker);
  }
}
