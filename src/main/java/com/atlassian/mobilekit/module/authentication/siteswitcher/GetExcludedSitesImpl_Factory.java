/*
 * Supplies GetExcludedSitesImpl objects to Dagger from two providers: a StateFlow of
 * SiteSwitcherDelegate and a GetSignedInAccounts use case. The object receives the flow itself
 * rather than one delegate value, so it holds a handle that can expose later delegate values too.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class GetExcludedSitesImpl_Factory implements Factory<GetExcludedSitesImpl> {
  /**
   * Typed as a read-only StateFlow, so the built object gets no way to set the delegate through
   * this reference.
   */
  private final Provider<StateFlow<SiteSwitcherDelegate>> siteSwitcherDelegateProvider;

  private final Provider<GetSignedInAccounts> getSignedInAccountsProvider;

  public GetExcludedSitesImpl_Factory(
      Provider<StateFlow<SiteSwitcherDelegate>> siteSwitcherDelegateProvider,
      Provider<GetSignedInAccounts> getSignedInAccountsProvider) {
    this.siteSwitcherDelegateProvider = siteSwitcherDelegateProvider;
    this.getSignedInAccountsProvider = getSignedInAccountsProvider;
  }

  @Override
  public GetExcludedSitesImpl get() {
    // The flow is resolved first, then the accounts use case, and each call produces a new
    // GetExcludedSitesImpl.
    return newInstance(siteSwitcherDelegateProvider.get(), getSignedInAccountsProvider.get());
  }

  public static GetExcludedSitesImpl_Factory create(
      Provider<StateFlow<SiteSwitcherDelegate>> siteSwitcherDelegateProvider,
      Provider<GetSignedInAccounts> getSignedInAccountsProvider) {
    return new GetExcludedSitesImpl_Factory(siteSwitcherDelegateProvider, getSignedInAccountsProvider);
  }

  /**
   * Lets callers that already hold the flow and use case construct the object directly.
   */
  public static GetExcludedSitesImpl newInstance(
      StateFlow<SiteSwitcherDelegate> siteSwitcherDelegate, GetSignedInAccounts getSignedInAccounts) {
    return new GetExcludedSitesImpl(siteSwitcherDelegate, getSignedInAccounts);
  }
}
