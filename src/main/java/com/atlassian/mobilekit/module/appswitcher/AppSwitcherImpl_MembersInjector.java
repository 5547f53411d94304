/*
 * Dagger members injector for AppSwitcherImpl. injectMembers pulls one AppSwitcherAnalytics from
 * the provider and assigns it to the instance's field.
 */
package com.atlassian.mobilekit.module.appswitcher;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's analytics tracker by writing its field directly.
 */
public final class AppSwitcherImpl_MembersInjector implements MembersInjector<AppSwitcherImpl> {
  private final Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider;

  public AppSwitcherImpl_MembersInjector(Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    this.appSwitcherAnalyticsProvider = appSwitcherAnalyticsProvider;
  }

  public static MembersInjector<AppSwitcherImpl> create(
      Provider<AppSwitcherAnalytics> appSwitcherAnalyticsProvider) {
    return new AppSwitcherImpl_MembersInjector(appSwitcherAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppSwitcherImpl instance) {
    // The provider is asked once per injection and decides whether instances are shared.
    injectAppSwitcherAnalytics(instance, appSwitcherAnalyticsProvider.get());
  }

  public static void injectAppSwitcherAnalytics(AppSwitcherImpl instance,
      AppSwitcherAnalytics appSwitcherAnalytics) {
    // This is a direct field write, so appSwitcherAnalytics must be visible from this package. The
    // field stays unset until injection runs.
    instance.appSwitcherAnalytics = appSwitcherAnalytics;
  }
}
