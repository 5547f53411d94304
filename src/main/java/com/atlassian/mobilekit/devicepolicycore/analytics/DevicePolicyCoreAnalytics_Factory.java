/*
 * Builds DevicePolicyCoreAnalytics from an anonymous-tracking object supplied by a Provider. get()
 * fetches the tracker and delegates to newInstance, which calls the constructor, while create only
 * wraps the provider. No instance is kept here, so every get() makes a new analytics object.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicePolicyCoreAnalytics_Factory implements Factory<DevicePolicyCoreAnalytics> {
  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  public DevicePolicyCoreAnalytics_Factory(Provider<AtlassianAnonymousTracking> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DevicePolicyCoreAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static DevicePolicyCoreAnalytics_Factory create(
      Provider<AtlassianAnonymousTracking> trackerProvider) {
    return new DevicePolicyCoreAnalytics_Factory(trackerProvider);
  }

  public static DevicePolicyCoreAnalytics newInstance(AtlassianAnonymousTracking tracker) {
    return new DevicePolicyCoreAnalytics(tracker);
  }
}
