/*
 * Supplies LoginViewModel instances for Dagger, pairing an auth flow repository provider with an
 * internal auth API provider. get() resolves both on each call and passes them to newInstance,
 * which calls the view model constructor directly.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public LoginViewModel_Factory(Provider<AuthFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  /**
   * Only wraps the two providers, and nothing is resolved until get() is called, so a provider
   * failure surfaces then rather than here.
   */
  public static LoginViewModel_Factory create(Provider<AuthFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    return new LoginViewModel_Factory(repoProvider, authInternalProvider);
  }

  public static LoginViewModel newInstance(AuthFlowRepository repo, AuthInternalApi authInternal) {
    return new LoginViewModel(repo, authInternal);
  }
}
