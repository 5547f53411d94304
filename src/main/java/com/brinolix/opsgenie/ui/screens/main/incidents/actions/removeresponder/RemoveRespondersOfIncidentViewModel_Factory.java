/*
 * Creates RemoveRespondersOfIncidentViewModel instances from four dependencies: an Incident, an
 * interactor that reads responders, one that removes them, and a GeniebarProvider. get() pulls one
 * value from each provider in constructor order and passes them to newInstance. Nothing is cached,
 * so each call yields a new view model. The Incident and GeniebarProvider parameters have the same
 * types that the two module companion factories in this package derive from the dialog fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.model.Incident;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveRespondersOfIncidentViewModel_Factory implements Factory<RemoveRespondersOfIncidentViewModel> {
  /**
   * The incident is fetched from this provider on every get(). The view model receives whatever
   * Incident the binding yields at the moment it is built.
   */
  private final Provider<Incident> incidentProvider;

  private final Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider;

  private final Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public RemoveRespondersOfIncidentViewModel_Factory(Provider<Incident> incidentProvider,
      Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider,
      Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.incidentProvider = incidentProvider;
    this.getRespondersOfIncidentInteractorProvider = getRespondersOfIncidentInteractorProvider;
    this.removeRespondersOfIncidentInteractorProvider = removeRespondersOfIncidentInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public RemoveRespondersOfIncidentViewModel get() {
    return newInstance(incidentProvider.get(), getRespondersOfIncidentInteractorProvider.get(), removeRespondersOfIncidentInteractorProvider.get(), geniebarProvider.get());
  }

  public static RemoveRespondersOfIncidentViewModel_Factory create(
      Provider<Incident> incidentProvider,
      Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider,
      Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    // Wraps the providers without invoking any of them, so a failing provider surfaces only when
    // get() runs.
    return new RemoveRespondersOfIncidentViewModel_Factory(incidentProvider, getRespondersOfIncidentInteractorProvider, removeRespondersOfIncidentInteractorProvider, geniebarProvider);
  }

  public static RemoveRespondersOfIncidentViewModel newInstance(Incident incident,
      GetRespondersOfIncidentInteractor getRespondersOfIncidentInteractor,
      RemoveRespondersOfIncidentInteractor removeRespondersOfIncidentInteractor,
      GeniebarProvider geniebarProvider) {
    // Lets callers holding concrete values skip the providers. The argument order must track the
    // view model constructor.
    return new RemoveRespondersOfIncidentViewModel(incident, getRespondersOfIncidentInteractor, removeRespondersOfIncidentInteractor, geniebarProvider);
  }
}
