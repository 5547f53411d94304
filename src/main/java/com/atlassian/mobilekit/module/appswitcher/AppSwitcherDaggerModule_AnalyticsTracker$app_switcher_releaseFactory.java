/*
 * Dagger factory that asks the module for the analytics tracker on each get(). It goes through the
 * static method, which generated components can also call without a factory instance.
 */
package com.atlassian.mobilekit.module.appswitcher;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the analytics tracker built from the module's tracking.
 */
public final class AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory implements Factory<AppSwitcherAnalytics> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory(AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppSwitcherAnalytics get() {
    return analyticsTracker$app_switcher_release(module);
  }

  public static AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory create(AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory(module);
  }

  public static AppSwitcherAnalytics analyticsTracker$app_switcher_release(AppSwitcherDaggerModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because the
    // provider is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.analyticsTracker$app_prodRelease());
  }
}
