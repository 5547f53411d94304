/*
 * Supplies GetPostmortemInfoInteractor objects by taking a PostmortemRepository and a
 * GetPostmortemTokenInteractor from two providers and handing both to the interactor's
 * constructor. get() pulls from the providers, and newInstance does the actual construction.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem;

import com.brinolix.opsgenie.domain.repository.PostmortemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostmortemInfoInteractor_Factory implements Factory<GetPostmortemInfoInteractor> {
  private final Provider<PostmortemRepository> postmortemRepositoryProvider;

  /**
   * Holds the second constructor argument; the token interactor comes in through its own provider
   * rather than being built here.
   */
  private final Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider;

  public GetPostmortemInfoInteractor_Factory(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider) {
    this.postmortemRepositoryProvider = postmortemRepositoryProvider;
    this.postmortemTokenInteractorProvider = postmortemTokenInteractorProvider;
  }

  /**
   * Asks the repository provider and then the token provider on each call, so every call yields a
   * new interactor built from whatever those providers return at that moment.
   */
  @Override
  public GetPostmortemInfoInteractor get() {
    return newInstance(postmortemRepositoryProvider.get(), postmortemTokenInteractorProvider.get());
  }

  /**
   * Static entry point that wraps the two providers, taking them in the same order as the
   * constructor.
   */
  public static GetPostmortemInfoInteractor_Factory create(
      Provider<PostmortemRepository> postmortemRepositoryProvider,
      Provider<GetPostmortemTokenInteractor> postmortemTokenInteractorProvider) {
    return new GetPostmortemInfoInteractor_Factory(postmortemRepositoryProvider, postmortemTokenInteractorProvider);
  }

  /**
   * Direct construction path with the repository first and the token interactor second, matching
   * the interactor's constructor.
   */
  public static GetPostmortemInfoInteractor newInstance(PostmortemRepository postmortemRepository,
      GetPostmortemTokenInteractor postmortemTokenInteractor) {
    return new GetPostmortemInfoInteractor(postmortemRepository, postmortemTokenInteractor);
  }
}
