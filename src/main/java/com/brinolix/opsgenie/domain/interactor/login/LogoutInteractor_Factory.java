/*
 * Builds LogoutInteractor from an AuthenticationStore and a LoginRepositoryFactory. The factory
 * stores a provider for each, resolves both on every get call in that order, and passes them to
 * newInstance, which calls the constructor. Each logout interactor therefore gets whatever store
 * and repository factory the providers return when get runs.
 */
package com.brinolix.opsgenie.domain.interactor.login;

import com.brinolix.opsgenie.authentication.AuthenticationStore;
import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider;

  public LogoutInteractor_Factory(Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.loginRepositoryFactoryProvider = loginRepositoryFactoryProvider;
  }

  @Override
  public LogoutInteractor get() {
    // Store first, then repository factory; if the store provider throws, the repository factory
    // is never requested.
    return newInstance(authenticationStoreProvider.get(), loginRepositoryFactoryProvider.get());
  }

  public static LogoutInteractor_Factory create(
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    return new LogoutInteractor_Factory(authenticationStoreProvider, loginRepositoryFactoryProvider);
  }

  public static LogoutInteractor newInstance(AuthenticationStore authenticationStore,
      LoginRepositoryFactory loginRepositoryFactory) {
    return new LogoutInteractor(authenticationStore, loginRepositoryFactory);
  }
}
