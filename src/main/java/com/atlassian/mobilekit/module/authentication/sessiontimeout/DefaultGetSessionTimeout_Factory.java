/*
 * Produces DefaultGetSessionTimeout instances. Each is given the AuthAnalytics object its provider
 * returns at the moment get is called.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetSessionTimeout_Factory implements Factory<DefaultGetSessionTimeout> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public DefaultGetSessionTimeout_Factory(Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public DefaultGetSessionTimeout get() {
    // A new instance is built on every call. The factory keeps only the provider, never the
    // result.
    return newInstance(authAnalyticsProvider.get());
  }

  public static DefaultGetSessionTimeout_Factory create(
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new DefaultGetSessionTimeout_Factory(authAnalyticsProvider);
  }

  /**
   * Static path that skips the provider entirely.
   */
  public static DefaultGetSessionTimeout newInstance(AuthAnalytics authAnalytics) {
    return new DefaultGetSessionTimeout(authAnalytics);
  }
}
