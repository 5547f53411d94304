/*
 * Gives Dagger UpdateMobileSoundOfRuleInteractor objects, each built with the UserRepository that
 * the stored provider supplies.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMobileSoundOfRuleInteractor_Factory implements Factory<UpdateMobileSoundOfRuleInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateMobileSoundOfRuleInteractor_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Builds a fresh interactor on every call after reading the provider once for that call. The
   * factory holds no interactor of its own.
   */
  @Override
  public UpdateMobileSoundOfRuleInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateMobileSoundOfRuleInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateMobileSoundOfRuleInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Static path for callers who already hold a repository.
   */
  public static UpdateMobileSoundOfRuleInteractor newInstance(UserRepository userRepository) {
    return new UpdateMobileSoundOfRuleInteractor(userRepository);
  }
}
