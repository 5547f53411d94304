/*
 * Creates GetIncidentDetailInteractor objects for Dagger from an IncidentRepository and an
 * IncidentActionFilter. Both arrive as providers and get() resolves them on each call. newInstance
 * then passes the two values to the constructor, repository first and filter second.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;
import com.brinolix.opsgenie.domain.util.IncidentActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentDetailInteractor_Factory implements Factory<GetIncidentDetailInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  /**
   * Like the repository provider, it is final and fixed when the factory is built.
   */
  private final Provider<IncidentActionFilter> incidentActionFilterProvider;

  public GetIncidentDetailInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
    this.incidentActionFilterProvider = incidentActionFilterProvider;
  }

  /**
   * Calls both providers on every invocation and builds a new interactor, so no instance is reused
   * between calls.
   */
  @Override
  public GetIncidentDetailInteractor get() {
    return newInstance(incidentRepositoryProvider.get(), incidentActionFilterProvider.get());
  }

  public static GetIncidentDetailInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    return new GetIncidentDetailInteractor_Factory(incidentRepositoryProvider, incidentActionFilterProvider);
  }

  /**
   * Direct route for code that already holds both objects.
   */
  public static GetIncidentDetailInteractor newInstance(IncidentRepository incidentRepository,
      IncidentActionFilter incidentActionFilter) {
    return new GetIncidentDetailInteractor(incidentRepository, incidentActionFilter);
  }
}
