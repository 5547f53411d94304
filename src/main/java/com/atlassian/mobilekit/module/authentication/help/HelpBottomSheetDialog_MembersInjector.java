/*
 * Fills the authConfig and authAnalytics fields of a HelpBottomSheetDialog after the dialog has
 * been created, as a Dagger MembersInjector. Each field has its own provider. injectMembers takes
 * one value from each provider and passes it to a matching static setter that assigns the field
 * directly, so the dialog must expose both fields to this package.
 */
package com.atlassian.mobilekit.module.authentication.help;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpBottomSheetDialog_MembersInjector implements MembersInjector<HelpBottomSheetDialog> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public HelpBottomSheetDialog_MembersInjector(Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  public static MembersInjector<HelpBottomSheetDialog> create(Provider<AuthConfig> authConfigProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new HelpBottomSheetDialog_MembersInjector(authConfigProvider, authAnalyticsProvider);
  }

  @Override
  public void injectMembers(HelpBottomSheetDialog instance) {
    // Providers are called on every injection. Injecting the same dialog twice overwrites both
    // fields with whatever the providers return the second time.
    injectAuthConfig(instance, authConfigProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
  }

  public static void injectAuthConfig(HelpBottomSheetDialog instance, AuthConfig authConfig) {
    instance.authConfig = authConfig;
  }

  /**
   * This is a plain field write with no null check, so a null from the provider is stored as is.
   */
  public static void injectAuthAnalytics(HelpBottomSheetDialog instance, AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }
}
