/*
 * Supplies GetUserInfoInteractor instances to Dagger. The user id is not fixed here but is passed
 * later in Params.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserInfoInteractor_Factory implements Factory<GetUserInfoInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserInfoInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Builds a new interactor on each call from the repository that the provider returns at that
   * moment.
   */
  @Override
  public GetUserInfoInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserInfoInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserInfoInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Skips the provider when a resolved repository is at hand.
   */
  public static GetUserInfoInteractor newInstance(UserRepository userRepository) {
    return new GetUserInfoInteractor(userRepository);
  }
}
