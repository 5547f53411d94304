/*
 * Supplies NoSiteWarningAnalyticsImpl objects for Dagger by combining an AuthAnalytics with a
 * FailedLoginAttemptStore. The store is requested by its interface type, so whichever binding the
 * graph holds for FailedLoginAttemptStore is the one used here. get() pulls one value from each
 * provider, and newInstance calls the constructor.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoSiteWarningAnalyticsImpl_Factory implements Factory<NoSiteWarningAnalyticsImpl> {
  private final Provider<AuthAnalytics> analyticsProvider;

  private final Provider<FailedLoginAttemptStore> failedLoginAttemptStoreProvider;

  public NoSiteWarningAnalyticsImpl_Factory(Provider<AuthAnalytics> analyticsProvider,
      Provider<FailedLoginAttemptStore> failedLoginAttemptStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.failedLoginAttemptStoreProvider = failedLoginAttemptStoreProvider;
  }

  @Override
  public NoSiteWarningAnalyticsImpl get() {
    // Analytics is resolved before the store because Java evaluates arguments left to right. Each
    // call yields a new object.
    return newInstance(analyticsProvider.get(), failedLoginAttemptStoreProvider.get());
  }

  public static NoSiteWarningAnalyticsImpl_Factory create(
      Provider<AuthAnalytics> analyticsProvider,
      Provider<FailedLoginAttemptStore> failedLoginAttemptStoreProvider) {
    return new NoSiteWarningAnalyticsImpl_Factory(analyticsProvider, failedLoginAttemptStoreProvider);
  }

  public static NoSiteWarningAnalyticsImpl newInstance(AuthAnalytics analytics,
      FailedLoginAttemptStore failedLoginAttemptStore) {
    return new NoSiteWarningAnalyticsImpl(analytics, failedLoginAttemptStore);
  }
}
