/*
 * Provides GetAuthenticationTypeInteractor built on a LoginRepositoryFactory. get asks the stored
 * provider for the repository factory and passes it to newInstance, so the interactor receives the
 * factory object itself.
 */
package com.brinolix.opsgenie.domain.interactor.login;

import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAuthenticationTypeInteractor_Factory implements Factory<GetAuthenticationTypeInteractor> {
  private final Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider;

  public GetAuthenticationTypeInteractor_Factory(
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    this.loginRepositoryFactoryProvider = loginRepositoryFactoryProvider;
  }

  @Override
  public GetAuthenticationTypeInteractor get() {
    // Resolved at call time, so each interactor gets whatever LoginRepositoryFactory the provider
    // returns then.
    return newInstance(loginRepositoryFactoryProvider.get());
  }

  public static GetAuthenticationTypeInteractor_Factory create(
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    return new GetAuthenticationTypeInteractor_Factory(loginRepositoryFactoryProvider);
  }

  public static GetAuthenticationTypeInteractor newInstance(
      LoginRepositoryFactory loginRepositoryFactory) {
    return new GetAuthenticationTypeInteractor(loginRepositoryFactory);
  }
}
