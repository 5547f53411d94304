/*
 * Builds an IncidentTimingsViewModel from an Incident, a GeniebarProvider and three interactors
 * that update an incident's impact end, start and detect dates. The factory stores one provider
 * per constructor argument and calls none of them at construction. get draws a value from each
 * provider and passes the five values to newInstance, which calls the constructor. Every get
 * therefore yields a new view model.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactDetectDateInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactEndDateInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentImpactStartDateInteractor;
import com.brinolix.opsgenie.domain.model.Incident;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentTimingsViewModel_Factory implements Factory<IncidentTimingsViewModel> {
  /**
   * The Incident is read only when get runs, not when the factory is built, so the view model
   * receives whatever the provider returns at that moment.
   */
  private final Provider<Incident> incidentProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<UpdateIncidentImpactEndDateInteractor> updateIncidentImpactEndDateInteractorProvider;

  private final Provider<UpdateIncidentImpactStartDateInteractor> updateIncidentImpactStartDateInteractorProvider;

  private final Provider<UpdateIncidentImpactDetectDateInteractor> updateIncidentImpactDetectDateInteractorProvider;

  /**
   * The five providers arrive in constructor order. Each is generic over a distinct type, so
   * passing two of them in the wrong order fails to compile instead of wiring the wrong
   * dependency.
   */
  public IncidentTimingsViewModel_Factory(Provider<Incident> incidentProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<UpdateIncidentImpactEndDateInteractor> updateIncidentImpactEndDateInteractorProvider,
      Provider<UpdateIncidentImpactStartDateInteractor> updateIncidentImpactStartDateInteractorProvider,
      Provider<UpdateIncidentImpactDetectDateInteractor> updateIncidentImpactDetectDateInteractorProvider) {
    this.incidentProvider = incidentProvider;
    this.geniebarProvider = geniebarProvider;
    this.updateIncidentImpactEndDateInteractorProvider = updateIncidentImpactEndDateInteractorProvider;
    this.updateIncidentImpactStartDateInteractorProvider = updateIncidentImpactStartDateInteractorProvider;
    this.updateIncidentImpactDetectDateInteractorProvider = updateIncidentImpactDetectDateInteractorProvider;
  }

  @Override
  public IncidentTimingsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked once each in the order
    // incident, geniebar, end, start, detect. An exception from any of them stops construction
    // before the view model exists.
    return newInstance(incidentProvider.get(), geniebarProvider.get(), updateIncidentImpactEndDateInteractorProvider.get(), updateIncidentImpactStartDateInteractorProvider.get(), updateIncidentImpactDetectDateInteractorProvider.get());
  }

  /**
   * A static entry point that is equivalent to the constructor. Callers can get a factory without
   * using new.
   */
  public static IncidentTimingsViewModel_Factory create(
      Provider<Incident> incidentProvider, Provider<GeniebarProvider> geniebarProvider,
      Provider<UpdateIncidentImpactEndDateInteractor> updateIncidentImpactEndDateInteractorProvider,
      Provider<UpdateIncidentImpactStartDateInteractor> updateIncidentImpactStartDateInteractorProvider,
      Provider<UpdateIncidentImpactDetectDateInteractor> updateIncidentImpactDetectDateInteractorProvider) {
    return new IncidentTimingsViewModel_Factory(incidentProvider, geniebarProvider, updateIncidentImpactEndDateInteractorProvider, updateIncidentImpactStartDateInteractorProvider, updateIncidentImpactDetectDateInteractorProvider);
  }

  /**
   * Lets a caller that already holds all five objects build the view model without providers. get
   * goes through this method too, so both paths construct the view model the same way.
   */
  public static IncidentTimingsViewModel newInstance(Incident incident,
      GeniebarProvider geniebarProvider,
      UpdateIncidentImpactEndDateInteractor updateIncidentImpactEndDateInteractor,
      UpdateIncidentImpactStartDateInteractor updateIncidentImpactStartDateInteractor,
      UpdateIncidentImpactDetectDateInteractor updateIncidentImpactDetectDateInteractor) {
    // Arguments are passed unchanged and in the same order, with no null check at this point.
    return new IncidentTimingsViewModel(incident, geniebarProvider, updateIncidentImpactEndDateInteractor, updateIncidentImpactStartDateInteractor, updateIncidentImpactDetectDateInteractor);
  }
}
