/*
 * Supplies GetIncidentsFromSavedSearchInteractor objects built from an IncidentRepository and an
 * IncidentActionFilter. Both come through providers stored by the constructor, and get() resolves
 * them on each call. newInstance then passes them to the interactor's constructor in that order.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;
import com.brinolix.opsgenie.domain.util.IncidentActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentsFromSavedSearchInteractor_Factory implements Factory<GetIncidentsFromSavedSearchInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  /**
   * The filter dependency, resolved in get() after the repository.
   */
  private final Provider<IncidentActionFilter> incidentActionFilterProvider;

  public GetIncidentsFromSavedSearchInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
    this.incidentActionFilterProvider = incidentActionFilterProvider;
  }

  /**
   * Returns a new interactor on each call, built from whatever the two providers supply at that
   * moment.
   */
  @Override
  public GetIncidentsFromSavedSearchInteractor get() {
    return newInstance(incidentRepositoryProvider.get(), incidentActionFilterProvider.get());
  }

  /**
   * Stores both providers unresolved. Pass the repository provider first, then the filter
   * provider.
   */
  public static GetIncidentsFromSavedSearchInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    return new GetIncidentsFromSavedSearchInteractor_Factory(incidentRepositoryProvider, incidentActionFilterProvider);
  }

  public static GetIncidentsFromSavedSearchInteractor newInstance(
      IncidentRepository incidentRepository, IncidentActionFilter incidentActionFilter) {
    return new GetIncidentsFromSavedSearchInteractor(incidentRepository, incidentActionFilter);
  }
}
