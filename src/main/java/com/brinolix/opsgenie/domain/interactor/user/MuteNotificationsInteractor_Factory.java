/*
 * Supplies MuteNotificationsInteractor objects to Dagger, each constructed with the UserRepository
 * from the held provider.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteNotificationsInteractor_Factory implements Factory<MuteNotificationsInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MuteNotificationsInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Creates a separate interactor per call and asks the provider again for the repository, so this
   * class shares nothing between results.
   */
  @Override
  public MuteNotificationsInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Wraps the provider without reading it.
   */
  public static MuteNotificationsInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MuteNotificationsInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction without providers.
   */
  public static MuteNotificationsInteractor newInstance(UserRepository userRepository) {
    return new MuteNotificationsInteractor(userRepository);
  }
}
