/*
 * Produces EnablePreferenceInteractor objects for Dagger by pairing each new interactor with the
 * UserRepository from its provider.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnablePreferenceInteractor_Factory implements Factory<EnablePreferenceInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EnablePreferenceInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Nothing is cached: each call fetches the repository and constructs another interactor.
   */
  @Override
  public EnablePreferenceInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Only stores the provider; the repository is first requested when get() runs.
   */
  public static EnablePreferenceInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EnablePreferenceInteractor_Factory(userRepositoryProvider);
  }

  public static EnablePreferenceInteractor newInstance(UserRepository userRepository) {
    return new EnablePreferenceInteractor(userRepository);
  }
}
