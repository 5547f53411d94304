/*
 * Creates GetForwardingsAddedToMeInteractor objects for Dagger around a UserRepository taken from
 * an injected provider.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetForwardingsAddedToMeInteractor_Factory implements Factory<GetForwardingsAddedToMeInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetForwardingsAddedToMeInteractor_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * No caching happens here: every call reads the provider again and returns a separate interactor
   * instance.
   */
  @Override
  public GetForwardingsAddedToMeInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Keeps the provider unread until get(), so building the factory triggers no repository
   * creation.
   */
  public static GetForwardingsAddedToMeInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetForwardingsAddedToMeInteractor_Factory(userRepositoryProvider);
  }

  public static GetForwardingsAddedToMeInteractor newInstance(UserRepository userRepository) {
    return new GetForwardingsAddedToMeInteractor(userRepository);
  }
}
