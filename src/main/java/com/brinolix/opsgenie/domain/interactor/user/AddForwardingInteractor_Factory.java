/*
 * Supplies AddForwardingInteractor objects to Dagger, passing each one the UserRepository fetched
 * from the stored provider.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddForwardingInteractor_Factory implements Factory<AddForwardingInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AddForwardingInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a new interactor on every call. Nothing is cached here, so any sharing comes from the
   * repository provider's own scope.
   */
  @Override
  public AddForwardingInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Wraps the provider without reading it; the repository is first requested when get() runs.
   */
  public static AddForwardingInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AddForwardingInteractor_Factory(userRepositoryProvider);
  }

  public static AddForwardingInteractor newInstance(UserRepository userRepository) {
    return new AddForwardingInteractor(userRepository);
  }
}
