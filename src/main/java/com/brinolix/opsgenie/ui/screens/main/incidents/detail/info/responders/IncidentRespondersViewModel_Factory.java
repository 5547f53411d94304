/*
 * Builds an IncidentRespondersViewModel from eight providers: the incident being shown, a geniebar
 * provider, the user right manager, and five incident interactors. The interactors add responders,
 * list responders, fetch responder alerts, remove responders and read assigned response roles. The
 * constructor and create only store the providers. Each get call pulls one value from every
 * provider and hands them to newInstance, which passes them to the view model constructor in the
 * same order, so every get returns a new view model. newInstance can also be called directly with
 * ready values.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.AddResponderToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentAssignedResponseRolesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentResponderAlertsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.domain.model.Incident;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentRespondersViewModel_Factory implements Factory<IncidentRespondersViewModel> {
  /**
   * The Incident is resolved on every get call, not once here, so each view model receives
   * whatever incident the provider returns at its creation.
   */
  private final Provider<Incident> incidentProvider;

  /**
   * Despite its name, this field is a Provider wrapping a GeniebarProvider; get() unwraps it to
   * the GeniebarProvider the view model receives.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<AddResponderToIncidentInteractor> addResponderToIncidentInteractorProvider;

  private final Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider;

  private final Provider<GetIncidentResponderAlertsInteractor> getIncidentResponderAlertsInteractorProvider;

  private final Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider;

  private final Provider<GetIncidentAssignedResponseRolesInteractor> getIncidentAssignedResponseRolesInteractorProvider;

  /**
   * Stores the providers without calling them; the parameter order here matches create and
   * newInstance.
   */
  public IncidentRespondersViewModel_Factory(Provider<Incident> incidentProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<AddResponderToIncidentInteractor> addResponderToIncidentInteractorProvider,
      Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider,
      Provider<GetIncidentResponderAlertsInteractor> getIncidentResponderAlertsInteractorProvider,
      Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider,
      Provider<GetIncidentAssignedResponseRolesInteractor> getIncidentAssignedResponseRolesInteractorProvider) {
    this.incidentProvider = incidentProvider;
    this.geniebarProvider = geniebarProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.addResponderToIncidentInteractorProvider = addResponderToIncidentInteractorProvider;
    this.getRespondersOfIncidentInteractorProvider = getRespondersOfIncidentInteractorProvider;
    this.getIncidentResponderAlertsInteractorProvider = getIncidentResponderAlertsInteractorProvider;
    this.removeRespondersOfIncidentInteractorProvider = removeRespondersOfIncidentInteractorProvider;
    this.getIncidentAssignedResponseRolesInteractorProvider = getIncidentAssignedResponseRolesInteractorProvider;
  }

  @Override
  public IncidentRespondersViewModel get() {
    // Java evaluates these arguments left to right, so the incident is resolved first. If any
    // provider throws, no view model is built and the later providers are not asked.
    return newInstance(incidentProvider.get(), geniebarProvider.get(), userRightManagerProvider.get(), addResponderToIncidentInteractorProvider.get(), getRespondersOfIncidentInteractorProvider.get(), getIncidentResponderAlertsInteractorProvider.get(), removeRespondersOfIncidentInteractorProvider.get(), getIncidentAssignedResponseRolesInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static IncidentRespondersViewModel_Factory create(
      Provider<Incident> incidentProvider, Provider<GeniebarProvider> geniebarProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<AddResponderToIncidentInteractor> addResponderToIncidentInteractorProvider,
      Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider,
      Provider<GetIncidentResponderAlertsInteractor> getIncidentResponderAlertsInteractorProvider,
      Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider,
      Provider<GetIncidentAssignedResponseRolesInteractor> getIncidentAssignedResponseRolesInteractorProvider) {
    return new IncidentRespondersViewModel_Factory(incidentProvider, geniebarProvider, userRightManagerProvider, addResponderToIncidentInteractorProvider, getRespondersOfIncidentInteractorProvider, getIncidentResponderAlertsInteractorProvider, removeRespondersOfIncidentInteractorProvider, getIncidentAssignedResponseRolesInteractorProvider);
  }

  /**
   * Skips the providers entirely. Null arguments are passed on to the constructor without a check
   * here, so any null handling is up to IncidentRespondersViewModel.
   */
  public static IncidentRespondersViewModel newInstance(Incident incident,
      GeniebarProvider geniebarProvider, UserRightManager userRightManager,
      AddResponderToIncidentInteractor addResponderToIncidentInteractor,
      GetRespondersOfIncidentInteractor getRespondersOfIncidentInteractor,
      GetIncidentResponderAlertsInteractor getIncidentResponderAlertsInteractor,
      RemoveRespondersOfIncidentInteractor removeRespondersOfIncidentInteractor,
      GetIncidentAssignedResponseRolesInteractor getIncidentAssignedResponseRolesInteractor) {
    // The argument order must stay aligned with the constructor's parameter list whenever either
    // side changes.
    return new IncidentRespondersViewModel(incident, geniebarProvider, userRightManager, addResponderToIncidentInteractor, getRespondersOfIncidentInteractor, getIncidentResponderAlertsInteractor, removeRespondersOfIncidentInteractor, getIncidentAssignedResponseRolesInteractor);
  }
}
