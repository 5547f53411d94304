/*
 * Supplies GetRealmInfoInteractor instances from a LoginRepositoryFactory provider. The provider
 * is kept at create time and resolved in get, and the result goes to newInstance for the
 * constructor call.
 */
package com.brinolix.opsgenie.domain.interactor.login;

import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRealmInfoInteractor_Factory implements Factory<GetRealmInfoInteractor> {
  private final Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider;

  public GetRealmInfoInteractor_Factory(
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    this.loginRepositoryFactoryProvider = loginRepositoryFactoryProvider;
  }

  @Override
  public GetRealmInfoInteractor get() {
    // Each call builds a separate interactor around the repository factory resolved at that
    // moment.
    return newInstance(loginRepositoryFactoryProvider.get());
  }

  public static GetRealmInfoInteractor_Factory create(
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    return new GetRealmInfoInteractor_Factory(loginRepositoryFactoryProvider);
  }

  public static GetRealmInfoInteractor newInstance(LoginRepositoryFactory loginRepositoryFactory) {
    return new GetRealmInfoInteractor(loginRepositoryFactory);
  }
}
