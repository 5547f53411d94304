/*
 * Produces GetListUsersPaginatedInteractor instances for Dagger, each wired to the UserRepository
 * drawn from an injected provider.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetListUsersPaginatedInteractor_Factory implements Factory<GetListUsersPaginatedInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetListUsersPaginatedInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call reads the provider and builds a new interactor. This factory holds no interactor, so
   * none is reused across calls.
   */
  @Override
  public GetListUsersPaginatedInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Stores the provider only; nothing is resolved until get().
   */
  public static GetListUsersPaginatedInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetListUsersPaginatedInteractor_Factory(userRepositoryProvider);
  }

  public static GetListUsersPaginatedInteractor newInstance(UserRepository userRepository) {
    return new GetListUsersPaginatedInteractor(userRepository);
  }
}
