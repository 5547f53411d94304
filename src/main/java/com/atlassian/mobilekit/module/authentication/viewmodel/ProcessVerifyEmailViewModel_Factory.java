/*
 * Creates ProcessVerifyEmailViewModel instances for Dagger, taking the sign-up flow repository and
 * the internal auth API from two stored providers. Each time get() is called, it resolves both,
 * the repository first, and passes them to newInstance. No view model is cached here, so repeated
 * calls give distinct instances.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessVerifyEmailViewModel_Factory implements Factory<ProcessVerifyEmailViewModel> {
  private final Provider<SignUpFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public ProcessVerifyEmailViewModel_Factory(Provider<SignUpFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public ProcessVerifyEmailViewModel get() {
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static ProcessVerifyEmailViewModel_Factory create(
      Provider<SignUpFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new ProcessVerifyEmailViewModel_Factory(repoProvider, authInternalProvider);
  }

  /**
   * Builds the view model straight from given instances, with no provider lookup, for callers that
   * already hold both.
   */
  public static ProcessVerifyEmailViewModel newInstance(SignUpFlowRepository repo,
      AuthInternalApi authInternal) {
    return new ProcessVerifyEmailViewModel(repo, authInternal);
  }
}
