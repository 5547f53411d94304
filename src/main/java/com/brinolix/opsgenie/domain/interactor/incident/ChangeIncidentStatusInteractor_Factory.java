/*
 * Provides ChangeIncidentStatusInteractor instances by combining an IncidentRepository and an
 * IncidentActionFilter, each held behind its own Provider. get() fetches both on every call and
 * builds the interactor through newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;
import com.brinolix.opsgenie.domain.util.IncidentActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeIncidentStatusInteractor_Factory implements Factory<ChangeIncidentStatusInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  /**
   * Held as a Provider rather than as a filter instance, so get() obtains the filter only when an
   * interactor is built.
   */
  private final Provider<IncidentActionFilter> incidentActionFilterProvider;

  public ChangeIncidentStatusInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
    this.incidentActionFilterProvider = incidentActionFilterProvider;
  }

  /**
   * Resolves the repository first, then the filter, and returns a new interactor. Nothing is
   * cached in this factory.
   */
  @Override
  public ChangeIncidentStatusInteractor get() {
    return newInstance(incidentRepositoryProvider.get(), incidentActionFilterProvider.get());
  }

  public static ChangeIncidentStatusInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    return new ChangeIncidentStatusInteractor_Factory(incidentRepositoryProvider, incidentActionFilterProvider);
  }

  public static ChangeIncidentStatusInteractor newInstance(IncidentRepository incidentRepository,
      IncidentActionFilter incidentActionFilter) {
    return new ChangeIncidentStatusInteractor(incidentRepository, incidentActionFilter);
  }
}
