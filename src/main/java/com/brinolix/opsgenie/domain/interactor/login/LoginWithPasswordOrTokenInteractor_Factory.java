/*
 * Supplies LoginWithPasswordOrTokenInteractor, built from an AccountProvider and a
 * LoginRepositoryFactory that are both held as providers until get. get resolves them account
 * first and passes them to newInstance, whose single constructor call is shared with direct
 * callers. Unlike the local-account variant, it needs no AuthApi or OAuthStateStore.
 */
package com.brinolix.opsgenie.domain.interactor.login;

import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithPasswordOrTokenInteractor_Factory implements Factory<LoginWithPasswordOrTokenInteractor> {
  /**
   * Provider of the AccountProvider object, which get unwraps once per interactor built.
   */
  private final Provider<AccountProvider> accountProvider;

  private final Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider;

  public LoginWithPasswordOrTokenInteractor_Factory(Provider<AccountProvider> accountProvider,
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    this.accountProvider = accountProvider;
    this.loginRepositoryFactoryProvider = loginRepositoryFactoryProvider;
  }

  @Override
  public LoginWithPasswordOrTokenInteractor get() {
    return newInstance(accountProvider.get(), loginRepositoryFactoryProvider.get());
  }

  public static LoginWithPasswordOrTokenInteractor_Factory create(
      Provider<AccountProvider> accountProvider,
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    return new LoginWithPasswordOrTokenInteractor_Factory(accountProvider, loginRepositoryFactoryProvider);
  }

  public static LoginWithPasswordOrTokenInteractor newInstance(AccountProvider accountProvider,
      LoginRepositoryFactory loginRepositoryFactory) {
    return new LoginWithPasswordOrTokenInteractor(accountProvider, loginRepositoryFactory);
  }
}
