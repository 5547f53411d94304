/*
 * Creates ShowSessionTimeoutScreenForNextAccountImpl for Dagger from four providers: the signed-in
 * accounts lookup, the screen-showing action, the user context provider, and the check for whether
 * an account is eligible to be told about a session timeout. get() resolves them at call time in
 * that order and passes them to newInstance, the only place the constructor is called, so every
 * get() returns a new object. The eligibility check is requested by its interface type, so the
 * binding for IsAccountEligibleToBeNotifiedOfSessionTimeout decides which implementation is used.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccounts;
import com.atlassian.mobilekit.module.user.UserContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSessionTimeoutScreenForNextAccountImpl_Factory implements Factory<ShowSessionTimeoutScreenForNextAccountImpl> {
  private final Provider<GetSignedInAccounts> getSignedInAccountsProvider;

  private final Provider<ShowSessionTimeoutScreen> showSessionTimeoutScreenProvider;

  /**
   * Despite its name, this field is a Provider of UserContextProvider; get() passes on the
   * unwrapped UserContextProvider.
   */
  private final Provider<UserContextProvider> userContextProvider;

  private final Provider<IsAccountEligibleToBeNotifiedOfSessionTimeout> isAccountEligibleToBeNotifiedOfSessionTimeoutProvider;

  public ShowSessionTimeoutScreenForNextAccountImpl_Factory(
      Provider<GetSignedInAccounts> getSignedInAccountsProvider,
      Provider<ShowSessionTimeoutScreen> showSessionTimeoutScreenProvider,
      Provider<UserContextProvider> userContextProvider,
      Provider<IsAccountEligibleToBeNotifiedOfSessionTimeout> isAccountEligibleToBeNotifiedOfSessionTimeoutProvider) {
    this.getSignedInAccountsProvider = getSignedInAccountsProvider;
    this.showSessionTimeoutScreenProvider = showSessionTimeoutScreenProvider;
    this.userContextProvider = userContextProvider;
    this.isAccountEligibleToBeNotifiedOfSessionTimeoutProvider = isAccountEligibleToBeNotifiedOfSessionTimeoutProvider;
  }

  @Override
  public ShowSessionTimeoutScreenForNextAccountImpl get() {
    return newInstance(getSignedInAccountsProvider.get(), showSessionTimeoutScreenProvider.get(), userContextProvider.get(), isAccountEligibleToBeNotifiedOfSessionTimeoutProvider.get());
  }

  public static ShowSessionTimeoutScreenForNextAccountImpl_Factory create(
      Provider<GetSignedInAccounts> getSignedInAccountsProvider,
      Provider<ShowSessionTimeoutScreen> showSessionTimeoutScreenProvider,
      Provider<UserContextProvider> userContextProvider,
      Provider<IsAccountEligibleToBeNotifiedOfSessionTimeout> isAccountEligibleToBeNotifiedOfSessionTimeoutProvider) {
    return new ShowSessionTimeoutScreenForNextAccountImpl_Factory(getSignedInAccountsProvider, showSessionTimeoutScreenProvider, userContextProvider, isAccountEligibleToBeNotifiedOfSessionTimeoutProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the object without providers. get()
   * uses it too, which keeps construction in one place.
   */
  public static ShowSessionTimeoutScreenForNextAccountImpl newInstance(
      GetSignedInAccounts getSignedInAccounts, ShowSessionTimeoutScreen showSessionTimeoutScreen,
      UserContextProvider userContextProvider,
      IsAccountEligibleToBeNotifiedOfSessionTimeout isAccountEligibleToBeNotifiedOfSessionTimeout) {
    return new ShowSessionTimeoutScreenForNextAccountImpl(getSignedInAccounts, showSessionTimeoutScreen, userContextProvider, isAccountEligibleToBeNotifiedOfSessionTimeout);
  }
}
