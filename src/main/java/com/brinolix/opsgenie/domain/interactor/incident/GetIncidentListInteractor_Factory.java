/*
 * Produces GetIncidentListInteractor instances from two providers, one for an IncidentRepository
 * and one for an IncidentActionFilter. get() resolves both on each call, and newInstance hands
 * them to the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;
import com.brinolix.opsgenie.domain.util.IncidentActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentListInteractor_Factory implements Factory<GetIncidentListInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  /**
   * Paired with the repository provider, and both are needed before any interactor can be built.
   */
  private final Provider<IncidentActionFilter> incidentActionFilterProvider;

  public GetIncidentListInteractor_Factory(Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
    this.incidentActionFilterProvider = incidentActionFilterProvider;
  }

  /**
   * The repository is obtained first, then the filter, and a new interactor is returned each time.
   */
  @Override
  public GetIncidentListInteractor get() {
    return newInstance(incidentRepositoryProvider.get(), incidentActionFilterProvider.get());
  }

  public static GetIncidentListInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    return new GetIncidentListInteractor_Factory(incidentRepositoryProvider, incidentActionFilterProvider);
  }

  /**
   * No providers here: the caller passes ready objects in constructor order.
   */
  public static GetIncidentListInteractor newInstance(IncidentRepository incidentRepository,
      IncidentActionFilter incidentActionFilter) {
    return new GetIncidentListInteractor(incidentRepository, incidentActionFilter);
  }
}
