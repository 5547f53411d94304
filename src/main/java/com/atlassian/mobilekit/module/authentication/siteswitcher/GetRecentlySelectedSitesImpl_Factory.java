/*
 * Supplies GetRecentlySelectedSitesImpl objects to Dagger, pairing a PreferenceStore with the site
 * switcher analytics, both fetched from providers only when get() runs.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentlySelectedSitesImpl_Factory implements Factory<GetRecentlySelectedSitesImpl> {
  private final Provider<PreferenceStore> storeProvider;

  private final Provider<SiteSwitcherAnalytics> siteSwitcherAnalyticsProvider;

  public GetRecentlySelectedSitesImpl_Factory(Provider<PreferenceStore> storeProvider,
      Provider<SiteSwitcherAnalytics> siteSwitcherAnalyticsProvider) {
    this.storeProvider = storeProvider;
    this.siteSwitcherAnalyticsProvider = siteSwitcherAnalyticsProvider;
  }

  @Override
  public GetRecentlySelectedSitesImpl get() {
    // Store is resolved before analytics, and a fresh GetRecentlySelectedSitesImpl is built on
    // every call.
    return newInstance(storeProvider.get(), siteSwitcherAnalyticsProvider.get());
  }

  public static GetRecentlySelectedSitesImpl_Factory create(
      Provider<PreferenceStore> storeProvider,
      Provider<SiteSwitcherAnalytics> siteSwitcherAnalyticsProvider) {
    return new GetRecentlySelectedSitesImpl_Factory(storeProvider, siteSwitcherAnalyticsProvider);
  }

  /**
   * Constructor order is store then analytics; get() passes its resolved values in exactly this
   * order.
   */
  public static GetRecentlySelectedSitesImpl newInstance(PreferenceStore store,
      SiteSwitcherAnalytics siteSwitcherAnalytics) {
    return new GetRecentlySelectedSitesImpl(store, siteSwitcherAnalytics);
  }
}
