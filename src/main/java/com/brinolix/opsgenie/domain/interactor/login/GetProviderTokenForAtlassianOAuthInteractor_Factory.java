/*
 * Builds GetProviderTokenForAtlassianOAuthInteractor from a LoginRepositoryFactory provider, the
 * same single dependency the authentication-type and realm interactors take. create stores the
 * provider, get resolves it, and newInstance makes the constructor call.
 */
package com.brinolix.opsgenie.domain.interactor.login;

import com.brinolix.opsgenie.data.repository.LoginRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProviderTokenForAtlassianOAuthInteractor_Factory implements Factory<GetProviderTokenForAtlassianOAuthInteractor> {
  private final Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider;

  public GetProviderTokenForAtlassianOAuthInteractor_Factory(
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    this.loginRepositoryFactoryProvider = loginRepositoryFactoryProvider;
  }

  @Override
  public GetProviderTokenForAtlassianOAuthInteractor get() {
    return newInstance(loginRepositoryFactoryProvider.get());
  }

  public static GetProviderTokenForAtlassianOAuthInteractor_Factory create(
      Provider<LoginRepositoryFactory> loginRepositoryFactoryProvider) {
    return new GetProviderTokenForAtlassianOAuthInteractor_Factory(loginRepositoryFactoryProvider);
  }

  public static GetProviderTokenForAtlassianOAuthInteractor newInstance(
      LoginRepositoryFactory loginRepositoryFactory) {
    // The one construction point; both injected instances and direct callers go through it.
    return new GetProviderTokenForAtlassianOAuthInteractor(loginRepositoryFactory);
  }
}
