/*
 * Fills the two injectable fields of an existing AppSwitcherViewModel through Dagger's
 * MembersInjector contract. The constructor or create stores one Provider per dependency.
 * injectMembers pulls a value from each provider and hands it to the matching static setter, which
 * writes the field directly.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class AppSwitcherViewModel_MembersInjector implements MembersInjector<AppSwitcherViewModel> {
  private final Provider<AtlassianAppsRepository> atlassianAppsRepositoryProvider;

  private final Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider;

  public AppSwitcherViewModel_MembersInjector(
      Provider<AtlassianAppsRepository> atlassianAppsRepositoryProvider,
      Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    this.atlassianAppsRepositoryProvider = atlassianAppsRepositoryProvider;
    this.appSwitcherAnalyticsProvider = appSwitcherAnalyticsProvider;
  }

  public static MembersInjector<AppSwitcherViewModel> create(
      Provider<AtlassianAppsRepository> atlassianAppsRepositoryProvider,
      Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    return new AppSwitcherViewModel_MembersInjector(atlassianAppsRepositoryProvider, appSwitcherAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppSwitcherViewModel instance) {
    // Each call asks the providers again, so whether two view models share a repository depends on
    // the provider's own scoping. The repository is always set before the analytics.
    injectAtlassianAppsRepository(instance, atlassianAppsRepositoryProvider.get());
    injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
  }

  /**
   * Assigns the field straight from this package, so making it private in AppSwitcherViewModel, or
   * renaming it, breaks this class.
   */
  public static void injectAtlassianAppsRepository(AppSwitcherViewModel instance,
      AtlassianAppsRepository atlassianAppsRepository) {
    instance.atlassianAppsRepository = atlassianAppsRepository;
  }

  /**
   * Same direct field write as the repository setter, with the same visibility requirement on
   * AppSwitcherViewModel.
   */
  public static void injectAppSwitcherAnalytics(AppSwitcherViewModel instance,
      AppSwitcherAnalytics appSwitcherAnalytics) {
    instance.appSwitcherAnalytics = appSwitcherAnalytics;
  }
}
