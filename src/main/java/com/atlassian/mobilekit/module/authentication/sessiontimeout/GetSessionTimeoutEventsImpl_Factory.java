/*
 * Builds GetSessionTimeoutEventsImpl from two collaborators: a GetSignedInAccounts source and a
 * GetSessionTimeout lookup. get resolves both providers and passes them, in that order, to
 * newInstance, which calls the constructor. create only packages the providers into a factory.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionTimeoutEventsImpl_Factory implements Factory<GetSessionTimeoutEventsImpl> {
  private final Provider<GetSignedInAccounts> getSignedInAccountsProvider;

  /**
   * Typed as the GetSessionTimeout interface, so the events object receives whichever
   * implementation is bound to that interface.
   */
  private final Provider<GetSessionTimeout> getSessionTimeoutProvider;

  public GetSessionTimeoutEventsImpl_Factory(
      Provider<GetSignedInAccounts> getSignedInAccountsProvider,
      Provider<GetSessionTimeout> getSessionTimeoutProvider) {
    this.getSignedInAccountsProvider = getSignedInAccountsProvider;
    this.getSessionTimeoutProvider = getSessionTimeoutProvider;
  }

  @Override
  public GetSessionTimeoutEventsImpl get() {
    return newInstance(getSignedInAccountsProvider.get(), getSessionTimeoutProvider.get());
  }

  public static GetSessionTimeoutEventsImpl_Factory create(
      Provider<GetSignedInAccounts> getSignedInAccountsProvider,
      Provider<GetSessionTimeout> getSessionTimeoutProvider) {
    return new GetSessionTimeoutEventsImpl_Factory(getSignedInAccountsProvider, getSessionTimeoutProvider);
  }

  /**
   * Direct constructor call for callers already holding both values.
   */
  public static GetSessionTimeoutEventsImpl newInstance(
      GetSignedInAccounts getSignedInAccounts, GetSessionTimeout getSessionTimeout) {
    return new GetSessionTimeoutEventsImpl(getSignedInAccounts, getSessionTimeout);
  }
}
