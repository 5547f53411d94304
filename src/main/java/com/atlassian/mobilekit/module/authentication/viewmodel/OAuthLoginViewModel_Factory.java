/*
 * Supplies OAuthLoginViewModel instances for Dagger from the same two dependency types the login
 * factory uses, an auth flow repository and the internal auth API. Each get() resolves both
 * providers afresh and builds one new view model.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthLoginViewModel_Factory implements Factory<OAuthLoginViewModel> {
  private final Provider<AuthFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public OAuthLoginViewModel_Factory(Provider<AuthFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public OAuthLoginViewModel get() {
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static OAuthLoginViewModel_Factory create(Provider<AuthFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    return new OAuthLoginViewModel_Factory(repoProvider, authInternalProvider);
  }

  /**
   * Lets callers that already hold both dependencies create the view model without going through
   * providers, using the same constructor call that get() reaches.
   */
  public static OAuthLoginViewModel newInstance(AuthFlowRepository repo,
      AuthInternalApi authInternal) {
    return new OAuthLoginViewModel(repo, authInternal);
  }
}
