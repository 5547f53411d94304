/*
 * Builds DefaultSettingsAnalyticsTracker objects for Dagger. get() takes an OpsgenieUserTracker
 * from the held provider and passes it to the constructor through newInstance. create wraps a
 * provider once, and newInstance builds a tracker straight from a tracker you already have.
 */
package com.brinolix.opsgenie.ui.screens.main.settings.analytics;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSettingsAnalyticsTracker_Factory implements Factory<DefaultSettingsAnalyticsTracker> {
  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public DefaultSettingsAnalyticsTracker_Factory(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  @Override
  public DefaultSettingsAnalyticsTracker get() {
    // Nothing is cached, so every get() call asks the provider again and returns a new tracker.
    return newInstance(opsgenieUserTrackerProvider.get());
  }

  public static DefaultSettingsAnalyticsTracker_Factory create(
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new DefaultSettingsAnalyticsTracker_Factory(opsgenieUserTrackerProvider);
  }

  public static DefaultSettingsAnalyticsTracker newInstance(
      OpsgenieUserTracker opsgenieUserTracker) {
    return new DefaultSettingsAnalyticsTracker(opsgenieUserTracker);
  }
}
