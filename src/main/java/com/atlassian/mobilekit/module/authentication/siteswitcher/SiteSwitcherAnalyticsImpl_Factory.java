/*
 * Supplies SiteSwitcherAnalyticsImpl objects to Dagger, each wrapping an AuthAnalytics instance
 * fetched from a Provider when get() runs.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteSwitcherAnalyticsImpl_Factory implements Factory<SiteSwitcherAnalyticsImpl> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public SiteSwitcherAnalyticsImpl_Factory(Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public SiteSwitcherAnalyticsImpl get() {
    // Each call resolves AuthAnalytics again and returns a newly constructed
    // SiteSwitcherAnalyticsImpl.
    return newInstance(authAnalyticsProvider.get());
  }

  public static SiteSwitcherAnalyticsImpl_Factory create(
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new SiteSwitcherAnalyticsImpl_Factory(authAnalyticsProvider);
  }

  /**
   * Builds the analytics wrapper directly from an AuthAnalytics instance.
   */
  public static SiteSwitcherAnalyticsImpl newInstance(AuthAnalytics authAnalytics) {
    return new SiteSwitcherAnalyticsImpl(authAnalytics);
  }
}
