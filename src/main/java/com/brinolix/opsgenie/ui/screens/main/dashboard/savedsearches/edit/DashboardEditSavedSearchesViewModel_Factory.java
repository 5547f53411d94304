/*
 * Builds DashboardEditSavedSearchesViewModel instances for Dagger from six providers: the initial
 * state, the saved-search type, the user tracker, a GeniebarProvider, and the interactors that
 * load and update saved searches. create stores the providers. get resolves all six on every call
 * and passes them to newInstance, which calls the constructor in the same order. Nothing is
 * cached, so each get returns a new view model. Its inputs are only as fresh or shared as the
 * providers make them.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesForEditingInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.UpdateDashboardSavedSearchesInteractor;
import com.brinolix.opsgenie.domain.model.SavedSearchType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardEditSavedSearchesViewModel_Factory implements Factory<DashboardEditSavedSearchesViewModel> {
  /**
   * Yields the state the view model starts from; a new view model gets whatever state this
   * provider returns at the moment get is called.
   */
  private final Provider<DashboardEditSavedSearchesState> initialStateProvider;

  private final Provider<SavedSearchType> savedSearchTypeProvider;

  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  /**
   * This field is a Dagger Provider that yields a GeniebarProvider, so two levels of provider are
   * involved: get on this field returns the GeniebarProvider itself.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<GetSavedSearchesForEditingInteractor> getSavedSearchesForEditingInteractorProvider;

  private final Provider<UpdateDashboardSavedSearchesInteractor> updateDashboardSavedSearchesInteractorProvider;

  public DashboardEditSavedSearchesViewModel_Factory(
      Provider<DashboardEditSavedSearchesState> initialStateProvider,
      Provider<SavedSearchType> savedSearchTypeProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetSavedSearchesForEditingInteractor> getSavedSearchesForEditingInteractorProvider,
      Provider<UpdateDashboardSavedSearchesInteractor> updateDashboardSavedSearchesInteractorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.savedSearchTypeProvider = savedSearchTypeProvider;
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
    this.geniebarProvider = geniebarProvider;
    this.getSavedSearchesForEditingInteractorProvider = getSavedSearchesForEditingInteractorProvider;
    this.updateDashboardSavedSearchesInteractorProvider = updateDashboardSavedSearchesInteractorProvider;
  }

  @Override
  public DashboardEditSavedSearchesViewModel get() {
    // The six values are resolved left to right, in constructor order; swapping two arguments of
    // the same type here would compile but wire the wrong dependency.
    return newInstance(initialStateProvider.get(), savedSearchTypeProvider.get(), opsgenieUserTrackerProvider.get(), geniebarProvider.get(), getSavedSearchesForEditingInteractorProvider.get(), updateDashboardSavedSearchesInteractorProvider.get());
  }

  public static DashboardEditSavedSearchesViewModel_Factory create(
      Provider<DashboardEditSavedSearchesState> initialStateProvider,
      Provider<SavedSearchType> savedSearchTypeProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetSavedSearchesForEditingInteractor> getSavedSearchesForEditingInteractorProvider,
      Provider<UpdateDashboardSavedSearchesInteractor> updateDashboardSavedSearchesInteractorProvider) {
    return new DashboardEditSavedSearchesViewModel_Factory(initialStateProvider, savedSearchTypeProvider, opsgenieUserTrackerProvider, geniebarProvider, getSavedSearchesForEditingInteractorProvider, updateDashboardSavedSearchesInteractorProvider);
  }

  /**
   * Lets a caller holding all six dependencies construct the view model directly, with no
   * providers involved.
   */
  public static DashboardEditSavedSearchesViewModel newInstance(
      DashboardEditSavedSearchesState initialState, SavedSearchType savedSearchType,
      OpsgenieUserTracker opsgenieUserTracker, GeniebarProvider geniebarProvider,
      GetSavedSearchesForEditingInteractor getSavedSearchesForEditingInteractor,
      UpdateDashboardSavedSearchesInteractor updateDashboardSavedSearchesInteractor) {
    return new DashboardEditSavedSearchesViewModel(initialState, savedSearchType, opsgenieUserTracker, geniebarProvider, getSavedSearchesForEditingInteractor, updateDashboardSavedSearchesInteractor);
  }
}
