/*
 * Creates UpdateIncidentPriorityInteractor objects through Dagger. The factory keeps providers for
 * IncidentRepository and IncidentActionFilter, and each get() resolves both and builds the
 * interactor via newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;
import com.brinolix.opsgenie.domain.util.IncidentActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateIncidentPriorityInteractor_Factory implements Factory<UpdateIncidentPriorityInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  /**
   * Like the repository provider, it is resolved on every get() and never at construction.
   */
  private final Provider<IncidentActionFilter> incidentActionFilterProvider;

  public UpdateIncidentPriorityInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
    this.incidentActionFilterProvider = incidentActionFilterProvider;
  }

  @Override
  public UpdateIncidentPriorityInteractor get() {
    // Resolution order is repository, then filter, matching left-to-right argument evaluation. A
    // new interactor is returned on each call.
    return newInstance(incidentRepositoryProvider.get(), incidentActionFilterProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same two providers in the same order.
   */
  public static UpdateIncidentPriorityInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    return new UpdateIncidentPriorityInteractor_Factory(incidentRepositoryProvider, incidentActionFilterProvider);
  }

  public static UpdateIncidentPriorityInteractor newInstance(IncidentRepository incidentRepository,
      IncidentActionFilter incidentActionFilter) {
    return new UpdateIncidentPriorityInteractor(incidentRepository, incidentActionFilter);
  }
}
