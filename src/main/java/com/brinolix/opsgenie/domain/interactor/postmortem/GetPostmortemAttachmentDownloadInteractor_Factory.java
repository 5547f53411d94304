/*
 * Builds GetPostmortemAttachmentDownloadInteractor from a PostmortemRepository and a
 * GetPostmortemTokenInteractor. Both are stored as providers and resolved in get, repository
 * first. They are then passed to newInstance in that order to reach the constructor. The token
 * dependency is a second interactor injected into this one, not a repository.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem;

import com.brinolix.opsgenie.domain.repository.PostmortemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostmortemAttachmentDownloadInteractor_Factory implements Factory<GetPostmortemAttachmentDownloadInteractor> {
  private final Provider<PostmortemRepository> postmortemRepositoryProvider;

  /**
   * Field and parameter names omit the Get prefix of the type, which is
   * GetPostmortemTokenInteractor.
   */
  private final Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider;

  public GetPostmortemAttachmentDownloadInteractor_Factory(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider) {
    this.postmortemRepositoryProvider = postmortemRepositoryProvider;
    this.postmortemTokenInteractorProvider = postmortemTokenInteractorProvider;
  }

  @Override
  public GetPostmortemAttachmentDownloadInteractor get() {
    // Each call resolves both providers afresh and returns a new interactor.
    return newInstance(postmortemRepositoryProvider.get(), postmortemTokenInteractorProvider.get());
  }

  public static GetPostmortemAttachmentDownloadInteractor_Factory create(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider) {
    return new GetPostmortemAttachmentDownloadInteractor_Factory(postmortemRepositoryProvider, postmortemTokenInteractorProvider);
  }

  public static GetPostmortemAttachmentDownloadInteractor newInstance(
      PostmortemRepository postmortemRepository,
      GetPostmortemTokenInteractor postmortemTokenInteractor) {
    return new GetPostmortemAttachmentDownloadInteractor(postmortemRepository, postmortemTokenInteractor);
  }
}
