/*
 * Builds the responder role editor's view model from eight inputs: initial state, incident id,
 * responder, ids of roles the responder already holds, three interactors (fetch roles, add a role,
 * remove a role) and a GeniebarProvider. Each input comes through its own Provider kept in a final
 * field. get() resolves all eight in constructor order and passes them to newInstance, which calls
 * the view model constructor. create and the public constructor give the same factory.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.AddIncidentResponseRoleToResponderInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentResponseRolesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveIncidentResponseRoleFromResponderInteractor;
import com.brinolix.opsgenie.domain.model.IncidentResponder;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class IncidentEditResponseRolesOfResponderViewModel_Factory implements Factory<IncidentEditResponseRolesOfResponderViewModel> {
  /**
   * Gives the view model its starting state, the first constructor argument.
   */
  private final Provider<IncidentEditResponseRolesOfResponderState> initialStateProvider;

  private final Provider<String> incidentIdProvider;

  private final Provider<IncidentResponder> responderProvider;

  /**
   * Gives the ids of roles the responder already has, as a bare List<String>; order and contents
   * come from the bound provider.
   */
  private final Provider<List<String>> idsOfExistingRolesOfResponderProvider;

  /**
   * The interactor that fetches the incident's response roles; it is resolved only when get()
   * runs.
   */
  private final Provider<GetIncidentResponseRolesInteractor> getIncidentResponseRolesInteractorProvider;

  private final Provider<AddIncidentResponseRoleToResponderInteractor> addIncidentResponseRoleToResponderInteractorProvider;

  private final Provider<RemoveIncidentResponseRoleFromResponderInteractor> removeIncidentResponseRoleFromResponderInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  /**
   * Stores the providers without calling any of them. Nothing is resolved until get() runs, so a
   * failing binding shows up only when a view model is requested.
   */
  public IncidentEditResponseRolesOfResponderViewModel_Factory(
      Provider<IncidentEditResponseRolesOfResponderState> initialStateProvider,
      Provider<String> incidentIdProvider, Provider<IncidentResponder> responderProvider,
      Provider<List<String>> idsOfExistingRolesOfResponderProvider,
      Provider<GetIncidentResponseRolesInteractor> getIncidentResponseRolesInteractorProvider,
      Provider<AddIncidentResponseRoleToResponderInteractor> addIncidentResponseRoleToResponderInteractorProvider,
      Provider<RemoveIncidentResponseRoleFromResponderInteractor> removeIncidentResponseRoleFromResponderInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.incidentIdProvider = incidentIdProvider;
    this.responderProvider = responderProvider;
    this.idsOfExistingRolesOfResponderProvider = idsOfExistingRolesOfResponderProvider;
    this.getIncidentResponseRolesInteractorProvider = getIncidentResponseRolesInteractorProvider;
    this.addIncidentResponseRoleToResponderInteractorProvider = addIncidentResponseRoleToResponderInteractorProvider;
    this.removeIncidentResponseRoleFromResponderInteractorProvider = removeIncidentResponseRoleFromResponderInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public IncidentEditResponseRolesOfResponderViewModel get() {
    // Queries every provider on each call and builds a new view model each time. The providers are
    // called left to right, so any side effects of their get() happen in that order, with initial
    // state first and the GeniebarProvider last.
    return newInstance(initialStateProvider.get(), incidentIdProvider.get(), responderProvider.get(), idsOfExistingRolesOfResponderProvider.get(), getIncidentResponseRolesInteractorProvider.get(), addIncidentResponseRoleToResponderInteractorProvider.get(), removeIncidentResponseRoleFromResponderInteractorProvider.get(), geniebarProvider.get());
  }

  /**
   * Returns the same factory as calling the constructor with these eight providers.
   */
  public static IncidentEditResponseRolesOfResponderViewModel_Factory create(
      Provider<IncidentEditResponseRolesOfResponderState> initialStateProvider,
      Provider<String> incidentIdProvider, Provider<IncidentResponder> responderProvider,
      Provider<List<String>> idsOfExistingRolesOfResponderProvider,
      Provider<GetIncidentResponseRolesInteractor> getIncidentResponseRolesInteractorProvider,
      Provider<AddIncidentResponseRoleToResponderInteractor> addIncidentResponseRoleToResponderInteractorProvider,
      Provider<RemoveIncidentResponseRoleFromResponderInteractor> removeIncidentResponseRoleFromResponderInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new IncidentEditResponseRolesOfResponderViewModel_Factory(initialStateProvider, incidentIdProvider, responderProvider, idsOfExistingRolesOfResponderProvider, getIncidentResponseRolesInteractorProvider, addIncidentResponseRoleToResponderInteractorProvider, removeIncidentResponseRoleFromResponderInteractorProvider, geniebarProvider);
  }

  /**
   * Takes values that are already resolved instead of providers, so it can be called with plain
   * objects. It adds no checks of its own and forwards the arguments in the same order to the view
   * model constructor.
   */
  public static IncidentEditResponseRolesOfResponderViewModel newInstance(
      IncidentEditResponseRolesOfResponderState initialState, String incidentId,
      IncidentResponder responder, List<String> idsOfExistingRolesOfResponder,
      GetIncidentResponseRolesInteractor getIncidentResponseRolesInteractor,
      AddIncidentResponseRoleToResponderInteractor addIncidentResponseRoleToResponderInteractor,
      RemoveIncidentResponseRoleFromResponderInteractor removeIncidentResponseRoleFromResponderInteractor,
      GeniebarProvider geniebarProvider) {
    return new IncidentEditResponseRolesOfResponderViewModel(initialState, incidentId, responder, idsOfExistingRolesOfResponder, getIncidentResponseRolesInteractor, addIncidentResponseRoleToResponderInteractor, removeIncidentResponseRoleFromResponderInteractor, geniebarProvider);
  }
}
