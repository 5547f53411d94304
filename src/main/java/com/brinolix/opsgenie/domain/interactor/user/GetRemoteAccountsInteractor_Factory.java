/*
 * Gives Dagger GetRemoteAccountsInteractor objects built around the UserRepository supplied by the
 * stored provider.
 */
package com.brinolix.opsgenie.domain.interactor.user;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteAccountsInteractor_Factory implements Factory<GetRemoteAccountsInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetRemoteAccountsInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Reads the provider again and returns a distinct interactor on every call. Whether the
   * repository is shared is up to the provider.
   */
  @Override
  public GetRemoteAccountsInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetRemoteAccountsInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetRemoteAccountsInteractor_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static GetRemoteAccountsInteractor newInstance(UserRepository userRepository) {
    return new GetRemoteAccountsInteractor(userRepository);
  }
}
