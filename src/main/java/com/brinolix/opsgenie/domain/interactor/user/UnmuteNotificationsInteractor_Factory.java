/*
 * Produces UnmuteNotificationsInteractor instances for Dagger, passing each one the UserRepository
 * its injected provider returns.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnmuteNotificationsInteractor_Factory implements Factory<UnmuteNotificationsInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UnmuteNotificationsInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Every call resolves the repository and returns a new interactor. Any reuse of the repository
   * comes from the provider's binding.
   */
  @Override
  public UnmuteNotificationsInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Only stores the provider; resolution waits until get().
   */
  public static UnmuteNotificationsInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UnmuteNotificationsInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Bypasses the provider.
   */
  public static UnmuteNotificationsInteractor newInstance(UserRepository userRepository) {
    return new UnmuteNotificationsInteractor(userRepository);
  }
}
