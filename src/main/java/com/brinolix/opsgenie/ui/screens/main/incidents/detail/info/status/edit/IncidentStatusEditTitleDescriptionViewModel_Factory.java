/*
 * Builds the status title and description editor's view model from five inputs: initial state,
 * incident id, status page entry, GeniebarProvider and the interactor that edits a status entry.
 * Each input sits behind its own Provider in a final field. get() resolves them and passes them to
 * newInstance, which calls the view model constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor;
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentStatusEditTitleDescriptionViewModel_Factory implements Factory<IncidentStatusEditTitleDescriptionViewModel> {
  private final Provider<IncidentStatusEditTitleDescriptionState> initialStateProvider;

  private final Provider<String> incidentIdProvider;

  private final Provider<IncidentStatusPageEntry> entryProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider;

  /**
   * Stores the five providers without calling them. Resolution happens only in get().
   */
  public IncidentStatusEditTitleDescriptionViewModel_Factory(
      Provider<IncidentStatusEditTitleDescriptionState> initialStateProvider,
      Provider<String> incidentIdProvider, Provider<IncidentStatusPageEntry> entryProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.incidentIdProvider = incidentIdProvider;
    this.entryProvider = entryProvider;
    this.geniebarProvider = geniebarProvider;
    this.editIncidentStatusEntryInteractorProvider = editIncidentStatusEntryInteractorProvider;
  }

  @Override
  public IncidentStatusEditTitleDescriptionViewModel get() {
    // Queries the providers left to right on each call and returns a new view model every time.
    // The argument order must match newInstance, whose parameter order differs from the field
    // order: the GeniebarProvider comes before the interactor.
    return newInstance(initialStateProvider.get(), incidentIdProvider.get(), entryProvider.get(), geniebarProvider.get(), editIncidentStatusEntryInteractorProvider.get());
  }

  public static IncidentStatusEditTitleDescriptionViewModel_Factory create(
      Provider<IncidentStatusEditTitleDescriptionState> initialStateProvider,
      Provider<String> incidentIdProvider, Provider<IncidentStatusPageEntry> entryProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider) {
    return new IncidentStatusEditTitleDescriptionViewModel_Factory(initialStateProvider, incidentIdProvider, entryProvider, geniebarProvider, editIncidentStatusEntryInteractorProvider);
  }

  /**
   * Builds the view model from values that are already resolved. It adds no checks and forwards
   * the arguments in the same order to the constructor.
   */
  public static IncidentStatusEditTitleDescriptionViewModel newInstance(
      IncidentStatusEditTitleDescriptionState initialState, String incidentId,
      IncidentStatusPageEntry entry, GeniebarProvider geniebarProvider,
      EditIncidentStatusEntryInteractor editIncidentStatusEntryInteractor) {
    return new IncidentStatusEditTitleDescriptionViewModel(initialState, incidentId, entry, geniebarProvider, editIncidentStatusEntryInteractor);
  }
}
