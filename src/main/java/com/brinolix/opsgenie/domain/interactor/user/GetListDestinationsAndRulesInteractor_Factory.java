/*
 * Supplies GetListDestinationsAndRulesInteractor to Dagger, constructing each one with the
 * UserRepository its provider returns. The interactor's contact id arrives later through Params,
 * not here.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetListDestinationsAndRulesInteractor_Factory implements Factory<GetListDestinationsAndRulesInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetListDestinationsAndRulesInteractor_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a new interactor per call, with the repository fetched from the provider every time.
   */
  @Override
  public GetListDestinationsAndRulesInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetListDestinationsAndRulesInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetListDestinationsAndRulesInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Builds directly from a resolved repository, skipping the provider.
   */
  public static GetListDestinationsAndRulesInteractor newInstance(UserRepository userRepository) {
    return new GetListDestinationsAndRulesInteractor(userRepository);
  }
}
