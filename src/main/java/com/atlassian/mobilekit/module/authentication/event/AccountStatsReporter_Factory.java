/*
 * Constructs AccountStatsReporter instances from four providers: Android Context, AuthConfig, an
 * rx Observable of AuthInternalApi, and AuthAnalytics. The providers are stored once. Each get()
 * resolves all four and passes the results to newInstance, which calls the constructor, so every
 * call yields a new reporter. create() and the public constructor are interchangeable ways to
 * build the factory.
 */
package com.atlassian.mobilekit.module.authentication.event;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class AccountStatsReporter_Factory implements Factory<AccountStatsReporter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * The Observable itself is injected rather than an AuthInternalApi, so the reporter receives the
   * stream and not a single resolved value.
   */
  private final Provider<Observable<AuthInternalApi>> authInternalObservableProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public AccountStatsReporter_Factory(Provider<Context> contextProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<Observable<AuthInternalApi>> authInternalObservableProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
    this.authInternalObservableProvider = authInternalObservableProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public AccountStatsReporter get() {
    // Java evaluates arguments left to right, so each provider's get() runs in declaration order,
    // and all four run before the constructor.
    return newInstance(contextProvider.get(), authConfigProvider.get(), authInternalObservableProvider.get(), authAnalyticsProvider.get());
  }

  public static AccountStatsReporter_Factory create(Provider<Context> contextProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<Observable<AuthInternalApi>> authInternalObservableProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new AccountStatsReporter_Factory(contextProvider, authConfigProvider, authInternalObservableProvider, authAnalyticsProvider);
  }

  public static AccountStatsReporter newInstance(Context context, AuthConfig authConfig,
      Observable<AuthInternalApi> authInternalObservable, AuthAnalytics authAnalytics) {
    return new AccountStatsReporter(context, authConfig, authInternalObservable, authAnalytics);
  }
}
