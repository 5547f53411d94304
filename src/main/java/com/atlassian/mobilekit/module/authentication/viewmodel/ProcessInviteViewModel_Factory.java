/*
 * Creates ProcessInviteViewModel instances for Dagger from a provider of the invite-processing
 * flow repository and a provider of the internal auth API. The constructor and create only store
 * the providers. get() resolves the repository first, then the auth API, and passes both to
 * newInstance, giving a new view model per call.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteFlowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessInviteViewModel_Factory implements Factory<ProcessInviteViewModel> {
  private final Provider<ProcessInviteFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public ProcessInviteViewModel_Factory(Provider<ProcessInviteFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public ProcessInviteViewModel get() {
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static ProcessInviteViewModel_Factory create(
      Provider<ProcessInviteFlowRepository> repoProvider,
      Provider<AuthInternalApi> authInternalProvider) {
    return new ProcessInviteViewModel_Factory(repoProvider, authInternalProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ProcessInviteViewModel newInstance(ProcessInviteFlowRepository repo,
      AuthInternalApi authInternal) {
    return new ProcessInviteViewModel(repo, authInternal);
  }
}
