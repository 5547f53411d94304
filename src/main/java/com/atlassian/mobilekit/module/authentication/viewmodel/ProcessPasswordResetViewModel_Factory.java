/*
 * Creates ProcessPasswordResetViewModel instances for Dagger, wiring the view model to the same
 * auth flow repository type the login factories use, along with the internal auth API. Each get()
 * asks both stored providers for a value, repository first, and feeds them to newInstance, so
 * every call builds a separate view model.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessPasswordResetViewModel_Factory implements Factory<ProcessPasswordResetViewModel> {
  private final Provider<AuthFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public ProcessPasswordResetViewModel_Factory(Provider<AuthFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public ProcessPasswordResetViewModel get() {
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  /**
   * Stores the providers without calling them, so dependencies are resolved lazily on each later
   * get().
   */
  public static ProcessPasswordResetViewModel_Factory create(
      Provider<AuthFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new ProcessPasswordResetViewModel_Factory(repoProvider, authInternalProvider);
  }

  public static ProcessPasswordResetViewModel newInstance(AuthFlowRepository repo,
      AuthInternalApi authInternal) {
    return new ProcessPasswordResetViewModel(repo, authInternal);
  }
}
