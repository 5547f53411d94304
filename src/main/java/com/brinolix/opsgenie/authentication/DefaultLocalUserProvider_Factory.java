/*
 * Builds DefaultLocalUserProvider objects from an Account provider and an AuthenticationStore
 * provider. get resolves both in that order and passes them to newInstance, which calls the
 * constructor, giving a new instance on every call.
 */
package com.brinolix.opsgenie.authentication;

import com.brinolix.opsgenie.base.internal.account.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLocalUserProvider_Factory implements Factory<DefaultLocalUserProvider> {
  /**
   * Its type is Provider<Account>, so get hands the constructor an Account value, not an
   * AccountProvider, despite the field's name.
   */
  private final Provider<Account> accountProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  public DefaultLocalUserProvider_Factory(Provider<Account> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    this.accountProvider = accountProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  @Override
  public DefaultLocalUserProvider get() {
    return newInstance(accountProvider.get(), authenticationStoreProvider.get());
  }

  public static DefaultLocalUserProvider_Factory create(Provider<Account> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new DefaultLocalUserProvider_Factory(accountProvider, authenticationStoreProvider);
  }

  public static DefaultLocalUserProvider newInstance(Account account,
      AuthenticationStore authenticationStore) {
    return new DefaultLocalUserProvider(account, authenticationStore);
  }
}
