/*
 * Supplies GetSavedSearchesForEditingInteractor objects by pulling a SavedSearchRepository from a
 * provider and handing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.savedsearch;

import com.brinolix.opsgenie.domain.repository.SavedSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedSearchesForEditingInteractor_Factory implements Factory<GetSavedSearchesForEditingInteractor> {
  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  public GetSavedSearchesForEditingInteractor_Factory(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
  }

  /**
   * Queries the provider each time and returns a new interactor, so this factory caches nothing
   * between calls.
   */
  @Override
  public GetSavedSearchesForEditingInteractor get() {
    return newInstance(savedSearchRepositoryProvider.get());
  }

  public static GetSavedSearchesForEditingInteractor_Factory create(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
    return new GetSavedSearchesForEditingInteractor_Factory(savedSearchRepositoryProvider);
  }

  /**
   * Direct construction path from a repository value; get() delegates here once it has resolved
   * the provider.
   */
  public static GetSavedSearchesForEditingInteractor newInstance(
      SavedSearchRepository savedSearchRepository) {
    return new GetSavedSearchesForEditingInteractor(savedSearchRepository);
  }
}
