/*
 * Builds IncidentAddEditExtraPropertyViewModel from four dependencies: its initial state, the
 * incident id, a Geniebar provider, and the interactor that adds an extra property to an incident.
 * The factory keeps the providers from construction. get() draws one value from each provider and
 * passes them to newInstance, which calls the view-model constructor in that order, so every call
 * makes a new view model. newInstance can also be called directly when the values are already at
 * hand.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.AddExtraPropertyToIncidentInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentAddEditExtraPropertyViewModel_Factory implements Factory<IncidentAddEditExtraPropertyViewModel> {
  private final Provider<IncidentAddEditExtraPropertyState> initialStateProvider;

  /**
   * The id is bound as a plain String with no qualifier, so it is whatever String the enclosing
   * graph provides for this screen.
   */
  private final Provider<String> incidentIdProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<AddExtraPropertyToIncidentInteractor> addExtraPropertyToIncidentInteractorProvider;

  public IncidentAddEditExtraPropertyViewModel_Factory(
      Provider<IncidentAddEditExtraPropertyState> initialStateProvider,
      Provider<String> incidentIdProvider, Provider<GeniebarProvider> geniebarProvider,
      Provider<AddExtraPropertyToIncidentInteractor> addExtraPropertyToIncidentInteractorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.incidentIdProvider = incidentIdProvider;
    this.geniebarProvider = geniebarProvider;
    this.addExtraPropertyToIncidentInteractorProvider = addExtraPropertyToIncidentInteractorProvider;
  }

  @Override
  public IncidentAddEditExtraPropertyViewModel get() {
    // Every provider is queried on each call, so a new view model is built with freshly drawn
    // dependencies each time.
    return newInstance(initialStateProvider.get(), incidentIdProvider.get(), geniebarProvider.get(), addExtraPropertyToIncidentInteractorProvider.get());
  }

  public static IncidentAddEditExtraPropertyViewModel_Factory create(
      Provider<IncidentAddEditExtraPropertyState> initialStateProvider,
      Provider<String> incidentIdProvider, Provider<GeniebarProvider> geniebarProvider,
      Provider<AddExtraPropertyToIncidentInteractor> addExtraPropertyToIncidentInteractorProvider) {
    return new IncidentAddEditExtraPropertyViewModel_Factory(initialStateProvider, incidentIdProvider, geniebarProvider, addExtraPropertyToIncidentInteractorProvider);
  }

  public static IncidentAddEditExtraPropertyViewModel newInstance(
      IncidentAddEditExtraPropertyState initialState, String incidentId,
      GeniebarProvider geniebarProvider,
      AddExtraPropertyToIncidentInteractor addExtraPropertyToIncidentInteractor) {
    return new IncidentAddEditExtraPropertyViewModel(initialState, incidentId, geniebarProvider, addExtraPropertyToIncidentInteractor);
  }
}
