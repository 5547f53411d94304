/*
 * Supplies GetPostmortemTokenInteractor objects from a PostmortemRepository provider; the info and
 * summary factories in this package each take a provider of this interactor type.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem;

import com.brinolix.opsgenie.domain.repository.PostmortemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostmortemTokenInteractor_Factory implements Factory<GetPostmortemTokenInteractor> {
  private final Provider<PostmortemRepository> postmortemRepositoryProvider;

  public GetPostmortemTokenInteractor_Factory(
      Provider<PostmortemRepository> postmortemRepositoryProvider) {
    this.postmortemRepositoryProvider = postmortemRepositoryProvider;
  }

  /**
   * Calls the repository provider each time, so every call builds a separate token interactor.
   */
  @Override
  public GetPostmortemTokenInteractor get() {
    return newInstance(postmortemRepositoryProvider.get());
  }

  public static GetPostmortemTokenInteractor_Factory create(
      Provider<PostmortemRepository> postmortemRepositoryProvider) {
    return new GetPostmortemTokenInteractor_Factory(postmortemRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a repository; get() passes its provider value through
   * here.
   */
  public static GetPostmortemTokenInteractor newInstance(
      PostmortemRepository postmortemRepository) {
    return new GetPostmortemTokenInteractor(postmortemRepository);
  }
}
