/*
 * Supplies GetSiteBadgeCountsImpl objects to Dagger from a StateFlow of SiteSwitcherDelegate and a
 * GetSignedInAccounts use case. Because the flow itself is passed in, the built object holds a
 * reference through which it can read the delegate's current value whenever it needs it.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class GetSiteBadgeCountsImpl_Factory implements Factory<GetSiteBadgeCountsImpl> {
  /**
   * Read-only StateFlow view, so the delegate cannot be replaced through this reference.
   */
  private final Provider<StateFlow<SiteSwitcherDelegate>> siteSwitcherDelegateProvider;

  private final Provider<GetSignedInAccounts> getSignedInAccountsProvider;

  public GetSiteBadgeCountsImpl_Factory(
      Provider<StateFlow<SiteSwitcherDelegate>> siteSwitcherDelegateProvider,
      Provider<GetSignedInAccounts> getSignedInAccountsProvider) {
    this.siteSwitcherDelegateProvider = siteSwitcherDelegateProvider;
    this.getSignedInAccountsProvider = getSignedInAccountsProvider;
  }

  @Override
  public GetSiteBadgeCountsImpl get() {
    // Resolves the flow, then the accounts use case, and builds a new GetSiteBadgeCountsImpl each
    // time; nothing is cached here.
    return newInstance(siteSwitcherDelegateProvider.get(), getSignedInAccountsProvider.get());
  }

  public static GetSiteBadgeCountsImpl_Factory create(
      Provider<StateFlow<SiteSwitcherDelegate>> siteSwitcherDelegateProvider,
      Provider<GetSignedInAccounts> getSignedInAccountsProvider) {
    return new GetSiteBadgeCountsImpl_Factory(siteSwitcherDelegateProvider, getSignedInAccountsProvider);
  }

  /**
   * Same argument order as get(): delegate flow first, accounts use case second.
   */
  public static GetSiteBadgeCountsImpl newInstance(
      StateFlow<SiteSwitcherDelegate> siteSwitcherDelegate, GetSignedInAccounts getSignedInAccounts) {
    return new GetSiteBadgeCountsImpl(siteSwitcherDelegate, getSignedInAccounts);
  }
}
