/*
 * Fills an AppSwitcherAdapter's two use-case fields and its analytics field. An instance built by
 * create() keeps three providers and, in injectMembers, resolves each and assigns the result; the
 * static setters let a caller that already holds the values, such as the generated component,
 * assign them without any provider. Fields are written straight into the adapter, so they cannot
 * be private and must be visible from this package.
 */
package com.atlassian.mobilekit.module.appswitcher.ui;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSwitcherAdapter_MembersInjector implements MembersInjector<AppSwitcherAdapter> {
  private final Provider<LaunchInstalledAppUseCase> launchInstalledAppUseCaseProvider;

  private final Provider<LaunchPlayStoreUseCase> launchPlayStoreUseCaseProvider;

  private final Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider;

  public AppSwitcherAdapter_MembersInjector(
      Provider<LaunchInstalledAppUseCase> launchInstalledAppUseCaseProvider,
      Provider<LaunchPlayStoreUseCase> launchPlayStoreUseCaseProvider,
      Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    this.launchInstalledAppUseCaseProvider = launchInstalledAppUseCaseProvider;
    this.launchPlayStoreUseCaseProvider = launchPlayStoreUseCaseProvider;
    this.appSwitcherAnalyticsProvider = appSwitcherAnalyticsProvider;
  }

  public static MembersInjector<AppSwitcherAdapter> create(
      Provider<LaunchInstalledAppUseCase> launchInstalledAppUseCaseProvider,
      Provider<LaunchPlayStoreUseCase> launchPlayStoreUseCaseProvider,
      Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    return new AppSwitcherAdapter_MembersInjector(launchInstalledAppUseCaseProvider, launchPlayStoreUseCaseProvider, appSwitcherAnalyticsProvider);
  }

  /**
   * Each call makes three get() calls in a fixed order; whether repeated calls share objects
   * depends on the providers passed to create().
   */
  @Override
  public void injectMembers(AppSwitcherAdapter instance) {
    injectLaunchInstalledAppUseCase(instance, launchInstalledAppUseCaseProvider.get());
    injectLaunchPlayStoreUseCase(instance, launchPlayStoreUseCaseProvider.get());
    injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
  }

  public static void injectLaunchInstalledAppUseCase(AppSwitcherAdapter instance,
      LaunchInstalledAppUseCase launchInstalledAppUseCase) {
    // Plain assignment with no null check, so a null value is stored as is and any earlier value
    // is replaced.
    instance.launchInstalledAppUseCase = launchInstalledAppUseCase;
  }

  public static void injectLaunchPlayStoreUseCase(AppSwitcherAdapter instance,
      LaunchPlayStoreUseCase launchPlayStoreUseCase) {
    instance.launchPlayStoreUseCase = launchPlayStoreUseCase;
  }

  public static void injectAppSwitcherAnalytics(AppSwitcherAdapter instance,
      AppSwitcherAnalytics appSwitcherAnalytics) {
    instance.appSwitcherAnalytics = appSwitcherAnalytics;
  }
}
