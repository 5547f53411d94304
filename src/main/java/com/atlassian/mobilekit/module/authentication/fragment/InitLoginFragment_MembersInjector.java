/*
 * Sets the authConfig and authAnalytics fields on an InitLoginFragment that already exists,
 * through Dagger's MembersInjector contract. The injector keeps one provider for each field.
 * injectMembers asks each provider for a value at the time of injection and hands it to a static
 * setter that writes directly into the fragment, so both fields must be non-private and visible
 * from this package.
 */
package com.atlassian.mobilekit.module.authentication.fragment;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitLoginFragment_MembersInjector implements MembersInjector<InitLoginFragment> {
  /**
   * Read once per injectMembers call, not at construction, so the provider decides whether each
   * fragment gets a shared or a fresh AuthConfig.
   */
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public InitLoginFragment_MembersInjector(Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  public static MembersInjector<InitLoginFragment> create(Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new InitLoginFragment_MembersInjector(authConfigProvider, authAnalyticsProvider);
  }

  @Override
  public void injectMembers(InitLoginFragment instance) {
    // Config is set before analytics. Neither setter reads the other field, so the order has no
    // effect here.
    injectAuthConfig(instance, authConfigProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
  }

  /**
   * Being static, this setter lets a component that already holds an AuthConfig assign it without
   * building an injector.
   */
  public static void injectAuthConfig(InitLoginFragment instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectAuthAnalytics(InitLoginFragment instance, AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }
}
