/*
 * Supplies AddRecentSelectedSiteImpl objects to Dagger from four providers: a PreferenceStore, an
 * outer CoroutineScope, the site switcher analytics and a CoroutineDispatcher meant for I/O. The
 * constructor only stores the providers; get() resolves all four and hands them to newInstance,
 * which calls the constructor in that same order.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AddRecentSelectedSiteImpl_Factory implements Factory<AddRecentSelectedSiteImpl> {
  /**
   * Kept as a Provider so no store is fetched until get() runs.
   */
  private final Provider<PreferenceStore> storeProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<SiteSwitcherAnalytics> siteSwitcherAnalyticsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AddRecentSelectedSiteImpl_Factory(Provider<PreferenceStore> storeProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<SiteSwitcherAnalytics> siteSwitcherAnalyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeProvider = storeProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.siteSwitcherAnalyticsProvider = siteSwitcherAnalyticsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AddRecentSelectedSiteImpl get() {
    // The four providers are resolved left to right on each call, and a new
    // AddRecentSelectedSiteImpl is created every time, wired to whatever the providers return at
    // that moment.
    return newInstance(storeProvider.get(), externalScopeProvider.get(), siteSwitcherAnalyticsProvider.get(), ioDispatcherProvider.get());
  }

  public static AddRecentSelectedSiteImpl_Factory create(Provider<PreferenceStore> storeProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<SiteSwitcherAnalytics> siteSwitcherAnalyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddRecentSelectedSiteImpl_Factory(storeProvider, externalScopeProvider, siteSwitcherAnalyticsProvider, ioDispatcherProvider);
  }

  /**
   * Arguments follow the constructor's order of store, scope, analytics, dispatcher; create and
   * get() both rely on that order.
   */
  public static AddRecentSelectedSiteImpl newInstance(PreferenceStore store,
      CoroutineScope externalScope, SiteSwitcherAnalytics siteSwitcherAnalytics,
      CoroutineDispatcher ioDispatcher) {
    return new AddRecentSelectedSiteImpl(store, externalScope, siteSwitcherAnalytics, ioDispatcher);
  }
}
