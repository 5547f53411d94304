/*
 * Supplies GetPostmortemAttachmentsInteractor with the same two dependencies as the download
 * interactor: a PostmortemRepository and a GetPostmortemTokenInteractor. create stores their
 * providers, get resolves them repository first, and newInstance performs the constructor call.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem;

import com.brinolix.opsgenie.domain.repository.PostmortemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostmortemAttachmentsInteractor_Factory implements Factory<GetPostmortemAttachmentsInteractor> {
  private final Provider<PostmortemRepository> postmortemRepositoryProvider;

  private final Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider;

  public GetPostmortemAttachmentsInteractor_Factory(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider) {
    this.postmortemRepositoryProvider = postmortemRepositoryProvider;
    this.postmortemTokenInteractorProvider = postmortemTokenInteractorProvider;
  }

  @Override
  public GetPostmortemAttachmentsInteractor get() {
    // Left-to-right argument evaluation asks the repository provider before the token provider; if
    // the first throws, the second is not asked.
    return newInstance(postmortemRepositoryProvider.get(), postmortemTokenInteractorProvider.get());
  }

  public static GetPostmortemAttachmentsInteractor_Factory create(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider) {
    return new GetPostmortemAttachmentsInteractor_Factory(postmortemRepositoryProvider, postmortemTokenInteractorProvider);
  }

  /**
   * Static, so callers already holding both objects can build the interactor without any provider.
   */
  public static GetPostmortemAttachmentsInteractor newInstance(
      PostmortemRepository postmortemRepository,
      GetPostmortemTokenInteractor postmortemTokenInteractor) {
    return new GetPostmortemAttachmentsInteractor(postmortemRepository, postmortemTokenInteractor);
  }
}
