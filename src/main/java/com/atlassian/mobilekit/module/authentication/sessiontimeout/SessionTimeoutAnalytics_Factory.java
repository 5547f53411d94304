/*
 * Supplies SessionTimeoutAnalytics instances by asking a stored AuthAnalytics provider for a value
 * and handing it to the analytics constructor, building one new object per get call.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTimeoutAnalytics_Factory implements Factory<SessionTimeoutAnalytics> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public SessionTimeoutAnalytics_Factory(Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public SessionTimeoutAnalytics get() {
    return newInstance(authAnalyticsProvider.get());
  }

  public static SessionTimeoutAnalytics_Factory create(
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new SessionTimeoutAnalytics_Factory(authAnalyticsProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold an AuthAnalytics.
   */
  public static SessionTimeoutAnalytics newInstance(AuthAnalytics authAnalytics) {
    return new SessionTimeoutAnalytics(authAnalytics);
  }
}
