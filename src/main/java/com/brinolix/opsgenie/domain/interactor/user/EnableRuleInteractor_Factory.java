/*
 * Gives Dagger new EnableRuleInteractor instances, each built with the UserRepository supplied by
 * the held provider.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableRuleInteractor_Factory implements Factory<EnableRuleInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EnableRuleInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call yields a distinct interactor. The repository's lifetime is decided by the provider,
   * not here.
   */
  @Override
  public EnableRuleInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static EnableRuleInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EnableRuleInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Lets code that has a resolved repository skip the provider entirely.
   */
  public static EnableRuleInteractor newInstance(UserRepository userRepository) {
    return new EnableRuleInteractor(userRepository);
  }
}
