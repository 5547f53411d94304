/*
 * Supplies GetSiteSelectionImpl objects to Dagger, each built on a GetSignedInAccounts use case
 * that a Provider hands over when get() runs.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSiteSelectionImpl_Factory implements Factory<GetSiteSelectionImpl> {
  private final Provider<GetSignedInAccounts> getSignedInAccountsProvider;

  public GetSiteSelectionImpl_Factory(Provider<GetSignedInAccounts> getSignedInAccountsProvider) {
    this.getSignedInAccountsProvider = getSignedInAccountsProvider;
  }

  @Override
  public GetSiteSelectionImpl get() {
    // A fresh use case lookup and a fresh GetSiteSelectionImpl on every call.
    return newInstance(getSignedInAccountsProvider.get());
  }

  public static GetSiteSelectionImpl_Factory create(
      Provider<GetSignedInAccounts> getSignedInAccountsProvider) {
    return new GetSiteSelectionImpl_Factory(getSignedInAccountsProvider);
  }

  public static GetSiteSelectionImpl newInstance(GetSignedInAccounts getSignedInAccounts) {
    return new GetSiteSelectionImpl(getSignedInAccounts);
  }
}
