/*
 * Supplies UpdateDashboardSavedSearchesInteractor objects by taking a SavedSearchRepository from a
 * provider and passing it to the interactor's constructor, the same repository type the dashboard
 * read factory takes.
 */
package com.brinolix.opsgenie.domain.interactor.savedsearch;

import com.brinolix.opsgenie.domain.repository.SavedSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDashboardSavedSearchesInteractor_Factory implements Factory<UpdateDashboardSavedSearchesInteractor> {
  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  public UpdateDashboardSavedSearchesInteractor_Factory(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
  }

  /**
   * Calls the provider on every request and returns a new interactor each time, so two calls never
   * return the same interactor.
   */
  @Override
  public UpdateDashboardSavedSearchesInteractor get() {
    return newInstance(savedSearchRepositoryProvider.get());
  }

  public static UpdateDashboardSavedSearchesInteractor_Factory create(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider) {
    return new UpdateDashboardSavedSearchesInteractor_Factory(savedSearchRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a resolved repository; get() delegates here, so
   * constructor changes only need updating in this method.
   */
  public static UpdateDashboardSavedSearchesInteractor newInstance(
      SavedSearchRepository savedSearchRepository) {
    return new UpdateDashboardSavedSearchesInteractor(savedSearchRepository);
  }
}
