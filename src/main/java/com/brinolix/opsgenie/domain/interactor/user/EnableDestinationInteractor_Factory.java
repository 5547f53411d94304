/*
 * Supplies Dagger with EnableDestinationInteractor instances whose only dependency, a
 * UserRepository, is drawn from an injected provider.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableDestinationInteractor_Factory implements Factory<EnableDestinationInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EnableDestinationInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Reads the provider on each call and wraps the result in a new interactor; this class holds no
   * instance between calls.
   */
  @Override
  public EnableDestinationInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static EnableDestinationInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EnableDestinationInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Builds directly from a resolved repository.
   */
  public static EnableDestinationInteractor newInstance(UserRepository userRepository) {
    return new EnableDestinationInteractor(userRepository);
  }
}
