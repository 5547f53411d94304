/*
 * Makes NetworkRequestTrackerImpl objects for Dagger by taking an AuthAnalytics value from its one
 * provider on each get() and passing it to the tracker constructor.
 */
package com.atlassian.mobilekit.module.authentication.tokens;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRequestTrackerImpl_Factory implements Factory<NetworkRequestTrackerImpl> {
    private final Provider<AuthAnalytics> trackerProvider;

    public NetworkRequestTrackerImpl_Factory(Provider<AuthAnalytics> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public NetworkRequestTrackerImpl get() {
        // Each call builds a new tracker, and the analytics object it wraps is whatever the
        // provider returns at that moment.
        return newInstance(trackerProvider.get());
    }

    public static NetworkRequestTrackerImpl_Factory create(Provider<AuthAnalytics> trackerProvider) {
        return new NetworkRequestTrackerImpl_Factory(trackerProvider);
    }

    public static NetworkRequestTrackerImpl newInstance(AuthAnalytics tracker) {
        return new NetworkRequestTrackerImpl(tracker);
    }
}
