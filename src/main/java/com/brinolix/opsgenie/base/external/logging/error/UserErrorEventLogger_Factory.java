/*
 * Dagger factory that builds a UserErrorEventLogger from an Account obtained through a Provider.
 * get asks the provider for the account on every call and passes it to newInstance, so each get
 * yields a new logger.
 */
package com.brinolix.opsgenie.base.external.logging.error;

import com.brinolix.opsgenie.base.internal.account.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserErrorEventLogger_Factory implements Factory<UserErrorEventLogger> {
  private final Provider<Account> accountProvider;

  public UserErrorEventLogger_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public UserErrorEventLogger get() {
    return newInstance(accountProvider.get());
  }

  public static UserErrorEventLogger_Factory create(Provider<Account> accountProvider) {
    return new UserErrorEventLogger_Factory(accountProvider);
  }

  public static UserErrorEventLogger newInstance(Account account) {
    return new UserErrorEventLogger(account);
  }
}
