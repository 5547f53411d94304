/*
 * Supplies RefreshSitesImpl objects to Dagger from three providers: the GetSignedInAccounts use
 * case, the AuthInternalApi and the site switcher analytics. The providers are held untouched
 * until get() resolves them and passes the results to newInstance in constructor order.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshSitesImpl_Factory implements Factory<RefreshSitesImpl> {
  private final Provider<GetSignedInAccounts> getSignedInAccountsProvider;

  /**
   * Kept as a Provider, so the internal API is looked up only when a RefreshSitesImpl is actually
   * built.
   */
  private final Provider<AuthInternalApi> authInternalApiProvider;

  private final Provider<SiteSwitcherAnalytics> siteSwitcherAnalyticsProvider;

  public RefreshSitesImpl_Factory(Provider<GetSignedInAccounts> getSignedInAccountsProvider,
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<SiteSwitcherAnalytics> siteSwitcherAnalyticsProvider) {
    this.getSignedInAccountsProvider = getSignedInAccountsProvider;
    this.authInternalApiProvider = authInternalApiProvider;
    this.siteSwitcherAnalyticsProvider = siteSwitcherAnalyticsProvider;
  }

  @Override
  public RefreshSitesImpl get() {
    // Resolves accounts, internal API and analytics in that order, then builds a new
    // RefreshSitesImpl; two calls give two separate objects.
    return newInstance(getSignedInAccountsProvider.get(), authInternalApiProvider.get(), siteSwitcherAnalyticsProvider.get());
  }

  public static RefreshSitesImpl_Factory create(
      Provider<GetSignedInAccounts> getSignedInAccountsProvider,
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<SiteSwitcherAnalytics> siteSwitcherAnalyticsProvider) {
    return new RefreshSitesImpl_Factory(getSignedInAccountsProvider, authInternalApiProvider, siteSwitcherAnalyticsProvider);
  }

  /**
   * Accepts already resolved dependencies, for callers that construct the object without
   * providers.
   */
  public static RefreshSitesImpl newInstance(GetSignedInAccounts getSignedInAccounts,
      AuthInternalApi authInternalApi, SiteSwitcherAnalytics siteSwitcherAnalytics) {
    return new RefreshSitesImpl(getSignedInAccounts, authInternalApi, siteSwitcherAnalytics);
  }
}
