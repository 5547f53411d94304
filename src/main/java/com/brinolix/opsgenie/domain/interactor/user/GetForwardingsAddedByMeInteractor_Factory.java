/*
 * Supplies GetForwardingsAddedByMeInteractor instances to Dagger, handing each one the
 * UserRepository obtained from the stored provider.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetForwardingsAddedByMeInteractor_Factory implements Factory<GetForwardingsAddedByMeInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetForwardingsAddedByMeInteractor_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Constructs a fresh interactor per call and asks the provider for the repository each time. Any
   * sharing of the repository comes from that provider.
   */
  @Override
  public GetForwardingsAddedByMeInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetForwardingsAddedByMeInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetForwardingsAddedByMeInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Static construction from an already resolved repository.
   */
  public static GetForwardingsAddedByMeInteractor newInstance(UserRepository userRepository) {
    return new GetForwardingsAddedByMeInteractor(userRepository);
  }
}
