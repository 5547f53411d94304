/*
 * Builds AnonymousLoginAnalyticTracker objects for injection. get reads the tracker provider on
 * every call and passes the result to newInstance, which calls the constructor. create wraps a
 * provider into a new factory, while newInstance lets code that already holds a tracker build one
 * directly.
 */
package com.brinolix.opsgenie.ui.screens.login.common;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnonymousLoginAnalyticTracker_Factory implements Factory<AnonymousLoginAnalyticTracker> {
  private final Provider<OpsgenieAnonymousTracker> trackerProvider;

  public AnonymousLoginAnalyticTracker_Factory(Provider<OpsgenieAnonymousTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnonymousLoginAnalyticTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static AnonymousLoginAnalyticTracker_Factory create(
      Provider<OpsgenieAnonymousTracker> trackerProvider) {
    return new AnonymousLoginAnalyticTracker_Factory(trackerProvider);
  }

  public static AnonymousLoginAnalyticTracker newInstance(OpsgenieAnonymousTracker tracker) {
    return new AnonymousLoginAnalyticTracker(tracker);
  }
}
