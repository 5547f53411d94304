/*
 * Creates DeleteForwardingInteractor objects for Dagger, each built around the UserRepository that
 * the stored provider returns.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteForwardingInteractor_Factory implements Factory<DeleteForwardingInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public DeleteForwardingInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a new interactor per call. The repository provider is asked again each time, so reuse
   * of the repository depends only on that provider's binding.
   */
  @Override
  public DeleteForwardingInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static DeleteForwardingInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new DeleteForwardingInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Bypasses the provider.
   */
  public static DeleteForwardingInteractor newInstance(UserRepository userRepository) {
    return new DeleteForwardingInteractor(userRepository);
  }
}
