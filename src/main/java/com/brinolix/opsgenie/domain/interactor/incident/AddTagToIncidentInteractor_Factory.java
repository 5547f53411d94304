/*
 * Builds AddTagToIncidentInteractor objects for Dagger from two providers, one for an
 * IncidentRepository and one for an IncidentActionFilter. get() resolves both, and newInstance
 * passes them to the constructor in that same order.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;
import com.brinolix.opsgenie.domain.util.IncidentActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTagToIncidentInteractor_Factory implements Factory<AddTagToIncidentInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  /**
   * Second dependency, resolved after the repository on each get() because Java evaluates
   * arguments left to right.
   */
  private final Provider<IncidentActionFilter> incidentActionFilterProvider;

  public AddTagToIncidentInteractor_Factory(Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
    this.incidentActionFilterProvider = incidentActionFilterProvider;
  }

  @Override
  public AddTagToIncidentInteractor get() {
    return newInstance(incidentRepositoryProvider.get(), incidentActionFilterProvider.get());
  }

  public static AddTagToIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    return new AddTagToIncidentInteractor_Factory(incidentRepositoryProvider, incidentActionFilterProvider);
  }

  /**
   * Takes both dependencies already resolved and returns a new interactor built from them, with no
   * provider involved.
   */
  public static AddTagToIncidentInteractor newInstance(IncidentRepository incidentRepository,
      IncidentActionFilter incidentActionFilter) {
    return new AddTagToIncidentInteractor(incidentRepository, incidentActionFilter);
  }
}
