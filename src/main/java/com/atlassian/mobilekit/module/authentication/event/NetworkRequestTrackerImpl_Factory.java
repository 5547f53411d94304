/*
 * Creates a fresh NetworkRequestTrackerImpl on every get(), wiring in the AuthAnalytics instance
 * that the provider returns at that moment.
 */
package com.atlassian.mobilekit.module.authentication.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRequestTrackerImpl_Factory implements Factory<NetworkRequestTrackerImpl> {
  private final Provider<AuthAnalytics> trackerProvider;

  public NetworkRequestTrackerImpl_Factory(Provider<AuthAnalytics> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NetworkRequestTrackerImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static NetworkRequestTrackerImpl_Factory create(Provider<AuthAnalytics> trackerProvider) {
    return new NetworkRequestTrackerImpl_Factory(trackerProvider);
  }

  /**
   * Lets callers build the tracker directly from an AuthAnalytics value without going through a
   * provider.
   */
  public static NetworkRequestTrackerImpl newInstance(AuthAnalytics tracker) {
    return new NetworkRequestTrackerImpl(tracker);
  }
}
