/*
 * Supplies GetPostmortemIdInteractor objects to the injector by taking a PostmortemRepository from
 * a provider and passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem;

import com.brinolix.opsgenie.domain.repository.PostmortemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostmortemIdInteractor_Factory implements Factory<GetPostmortemIdInteractor> {
  private final Provider<PostmortemRepository> postmortemRepositoryProvider;

  public GetPostmortemIdInteractor_Factory(
      Provider<PostmortemRepository> postmortemRepositoryProvider) {
    this.postmortemRepositoryProvider = postmortemRepositoryProvider;
  }

  /**
   * Queries the provider on every call, so each call returns a new interactor; whether callers
   * share the repository depends on how that provider is bound.
   */
  @Override
  public GetPostmortemIdInteractor get() {
    return newInstance(postmortemRepositoryProvider.get());
  }

  public static GetPostmortemIdInteractor_Factory create(
      Provider<PostmortemRepository> postmortemRepositoryProvider) {
    return new GetPostmortemIdInteractor_Factory(postmortemRepositoryProvider);
  }

  /**
   * Builds the interactor straight from a repository with no provider involved; get() also goes
   * through here.
   */
  public static GetPostmortemIdInteractor newInstance(PostmortemRepository postmortemRepository) {
    return new GetPostmortemIdInteractor(postmortemRepository);
  }
}
