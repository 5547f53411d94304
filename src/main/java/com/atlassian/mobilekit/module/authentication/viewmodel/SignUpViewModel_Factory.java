/*
 * Supplies SignUpViewModel instances for Dagger from a sign-up flow repository provider and an
 * internal auth API provider, the same pair the verify-email factory uses. Each get() resolves
 * both providers and calls newInstance, returning a fresh view model.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SignUpFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public SignUpViewModel_Factory(Provider<SignUpFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Both arguments are evaluated first, so a provider that throws here aborts construction
    // before the view model is created.
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<SignUpFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    return new SignUpViewModel_Factory(repoProvider, authInternalProvider);
  }

  public static SignUpViewModel newInstance(SignUpFlowRepository repo, AuthInternalApi authInternal) {
    return new SignUpViewModel(repo, authInternal);
  }
}
