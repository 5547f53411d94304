/*
 * Dagger factory for ManageBrowserSessionRepo. get builds a new repo on every call, taking
 * AuthAnalytics from the provider at that moment. create wraps a provider in a factory, and
 * newInstance builds a repo directly from a given AuthAnalytics.
 */
package com.atlassian.mobilekit.module.managebrowser.repo;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageBrowserSessionRepo_Factory implements Factory<ManageBrowserSessionRepo> {
  private final Provider<AuthAnalytics> authTokenAnalyticsProvider;

  public ManageBrowserSessionRepo_Factory(Provider<AuthAnalytics> authTokenAnalyticsProvider) {
    this.authTokenAnalyticsProvider = authTokenAnalyticsProvider;
  }

  @Override
  public ManageBrowserSessionRepo get() {
    return newInstance(authTokenAnalyticsProvider.get());
  }

  public static ManageBrowserSessionRepo_Factory create(
      Provider<AuthAnalytics> authTokenAnalyticsProvider) {
    return new ManageBrowserSessionRepo_Factory(authTokenAnalyticsProvider);
  }

  public static ManageBrowserSessionRepo newInstance(AuthAnalytics authTokenAnalytics) {
    return new ManageBrowserSessionRepo(authTokenAnalytics);
  }
}
