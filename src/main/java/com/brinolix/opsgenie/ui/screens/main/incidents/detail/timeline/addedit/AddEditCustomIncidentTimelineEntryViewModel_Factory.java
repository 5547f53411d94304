/*
 * Creates the add/edit timeline entry view model from six providers: the starting state, the entry
 * id, the incident id, the add and update interactors, and a geniebar provider. get asks every
 * provider once per call and hands the values to newInstance, which calls the constructor in the
 * same order. Each get therefore builds a new view model. The entry id and incident id are both
 * Provider<String> and differ only by position. Swapping those two arguments would still compile
 * but would mix up the ids.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.AddIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.UpdateIncidentTimelineEntryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditCustomIncidentTimelineEntryViewModel_Factory implements Factory<AddEditCustomIncidentTimelineEntryViewModel> {
  private final Provider<AddEditCustomIncidentTimelineEntryState> initialStateProvider;

  private final Provider<String> entryIdProvider;

  private final Provider<String> incidentIdProvider;

  private final Provider<AddIncidentTimelineEntryInteractor> addIncidentTimelineEntryInteractorProvider;

  private final Provider<UpdateIncidentTimelineEntryInteractor> updateIncidentTimelineEntryInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  /**
   * Stores the providers only; no provider is asked for a value until get runs.
   */
  public AddEditCustomIncidentTimelineEntryViewModel_Factory(
      Provider<AddEditCustomIncidentTimelineEntryState> initialStateProvider,
      Provider<String> entryIdProvider, Provider<String> incidentIdProvider,
      Provider<AddIncidentTimelineEntryInteractor> addIncidentTimelineEntryInteractorProvider,
      Provider<UpdateIncidentTimelineEntryInteractor> updateIncidentTimelineEntryInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.entryIdProvider = entryIdProvider;
    this.incidentIdProvider = incidentIdProvider;
    this.addIncidentTimelineEntryInteractorProvider = addIncidentTimelineEntryInteractorProvider;
    this.updateIncidentTimelineEntryInteractorProvider = updateIncidentTimelineEntryInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public AddEditCustomIncidentTimelineEntryViewModel get() {
    // No value is cached here, so whether two view models share an object depends only on what
    // each provider returns.
    return newInstance(initialStateProvider.get(), entryIdProvider.get(), incidentIdProvider.get(), addIncidentTimelineEntryInteractorProvider.get(), updateIncidentTimelineEntryInteractorProvider.get(), geniebarProvider.get());
  }

  public static AddEditCustomIncidentTimelineEntryViewModel_Factory create(
      Provider<AddEditCustomIncidentTimelineEntryState> initialStateProvider,
      Provider<String> entryIdProvider, Provider<String> incidentIdProvider,
      Provider<AddIncidentTimelineEntryInteractor> addIncidentTimelineEntryInteractorProvider,
      Provider<UpdateIncidentTimelineEntryInteractor> updateIncidentTimelineEntryInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new AddEditCustomIncidentTimelineEntryViewModel_Factory(initialStateProvider, entryIdProvider, incidentIdProvider, addIncidentTimelineEntryInteractorProvider, updateIncidentTimelineEntryInteractorProvider, geniebarProvider);
  }

  /**
   * Builds the view model from plain values without providers; the argument order must match the
   * constructor's.
   */
  public static AddEditCustomIncidentTimelineEntryViewModel newInstance(
      AddEditCustomIncidentTimelineEntryState initialState, String entryId, String incidentId,
      AddIncidentTimelineEntryInteractor addIncidentTimelineEntryInteractor,
      UpdateIncidentTimelineEntryInteractor updateIncidentTimelineEntryInteractor,
      GeniebarProvider geniebarProvider) {
    return new AddEditCustomIncidentTimelineEntryViewModel(initialState, entryId, incidentId, addIncidentTimelineEntryInteractor, updateIncidentTimelineEntryInteractor, geniebarProvider);
  }
}
