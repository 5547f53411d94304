/*
 * Supplies GetSavedSearchesInteractor objects from a SavedSearchRepository provider, building one
 * interactor per request.
 */
package com.brinolix.opsgenie.domain.interactor.savedsearch;

import com.brinolix.opsgenie.domain.repository.SavedSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedSearchesInteractor_Factory implements Factory<GetSavedSearchesInteractor> {
  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  public GetSavedSearchesInteractor_Factory(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
  }

  /**
   * Resolves the repository through the provider on each call; whether callers share the same
   * repository depends on the provider's binding.
   */
  @Override
  public GetSavedSearchesInteractor get() {
    return newInstance(savedSearchRepositoryProvider.get());
  }

  public static GetSavedSearchesInteractor_Factory create(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
    return new GetSavedSearchesInteractor_Factory(savedSearchRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a repository, with no provider involved.
   */
  public static GetSavedSearchesInteractor newInstance(
      SavedSearchRepository savedSearchRepository) {
    return new GetSavedSearchesInteractor(savedSearchRepository);
  }
}
