/*
 * Builds LoginWithLocalAccountIdInteractor from an AuthApi of the Atlassian mobilekit
 * authentication module, an OAuthStateStore, an AccountProvider and a LoginRepositoryFactory.
 * These are stored as providers, resolved together in get, and passed positionally to newInstance.
 * The order is auth API, OAuth state store, account provider, then repository factory. It is the
 * only login factory here that depends on a type from outside the app's own packages.
 */
package com.brinolix.opsgenie.domain.interactor.login;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.brinolix.opsgenie.authentication.OAuthStateStore;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWithLocalAccountIdInteractor_Factory implements Factory<LoginWithLocalAccountIdInteractor> {
  /**
   * A library type rather than one of the app's own; this factory forwards whatever instance the
   * provider returns.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<OAuthStateStore> oAuthStateStoreProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider;

  public LoginWithLocalAccountIdInteractor_Factory(Provider<AuthApi> authApiProvider,
      Provider<OAuthStateStore> oAuthStateStoreProvider, Provider<AccountProvider> accountProvider,
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    this.authApiProvider = authApiProvider;
    this.oAuthStateStoreProvider = oAuthStateStoreProvider;
    this.accountProvider = accountProvider;
    this.loginRepositoryFactoryProvider = loginRepositoryFactoryProvider;
  }

  @Override
  public LoginWithLocalAccountIdInteractor get() {
    // All four providers are resolved on each call, and a new interactor is returned every time.
    return newInstance(authApiProvider.get(), oAuthStateStoreProvider.get(), accountProvider.get(), loginRepositoryFactoryProvider.get());
  }

  public static LoginWithLocalAccountIdInteractor_Factory create(Provider<AuthApi> authApiProvider,
      Provider<OAuthStateStore> oAuthStateStoreProvider, Provider<AccountProvider> accountProvider,
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    return new LoginWithLocalAccountIdInteractor_Factory(authApiProvider, oAuthStateStoreProvider, accountProvider, loginRepositoryFactoryProvider);
  }

  public static LoginWithLocalAccountIdInteractor newInstance(AuthApi authApi,
      OAuthStateStore oAuthStateStore, AccountProvider accountProvider,
      LoginRepositoryFactory loginRepositoryFactory) {
    return new LoginWithLocalAccountIdInteractor(authApi, oAuthStateStore, accountProvider, loginRepositoryFactory);
  }
}
