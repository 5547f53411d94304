/*
 * Supplies GetDashboardSavedSearchesInteractor objects by taking a SavedSearchRepository from a
 * provider and passing it to the interactor's constructor; the other saved search factories in
 * this package take the same repository.
 */
package com.brinolix.opsgenie.domain.interactor.savedsearch;

import com.brinolix.opsgenie.domain.repository.SavedSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardSavedSearchesInteractor_Factory implements Factory<GetDashboardSavedSearchesInteractor> {
  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  public GetDashboardSavedSearchesInteractor_Factory(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
  }

  /**
   * Asks the provider on every call, so each request gets a new interactor over the repository the
   * provider returns.
   */
  @Override
  public GetDashboardSavedSearchesInteractor get() {
    return newInstance(savedSearchRepositoryProvider.get());
  }

  public static GetDashboardSavedSearchesInteractor_Factory create(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
    return new GetDashboardSavedSearchesInteractor_Factory(savedSearchRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a resolved repository; get() also goes through here.
   */
  public static GetDashboardSavedSearchesInteractor newInstance(
      SavedSearchRepository savedSearchRepository) {
    return new GetDashboardSavedSearchesInteractor(savedSearchRepository);
  }
}
