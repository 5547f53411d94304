/*
 * Supplies UpdateIncidentMessageInteractor instances from two providers, one for
 * IncidentRepository and one for IncidentActionFilter. get() resolves both and passes them to
 * newInstance in constructor order.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;
import com.brinolix.opsgenie.domain.util.IncidentActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateIncidentMessageInteractor_Factory implements Factory<UpdateIncidentMessageInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  /**
   * Second constructor argument. Swapping the two providers would not compile, because their types
   * differ.
   */
  private final Provider<IncidentActionFilter> incidentActionFilterProvider;

  public UpdateIncidentMessageInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
    this.incidentActionFilterProvider = incidentActionFilterProvider;
  }

  @Override
  public UpdateIncidentMessageInteractor get() {
    // Java evaluates arguments left to right, so the repository provider is asked first. If it
    // throws, the filter provider is never called and no interactor is made.
    return newInstance(incidentRepositoryProvider.get(), incidentActionFilterProvider.get());
  }

  public static UpdateIncidentMessageInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    return new UpdateIncidentMessageInteractor_Factory(incidentRepositoryProvider, incidentActionFilterProvider);
  }

  /**
   * Takes ready objects, so no provider is consulted.
   */
  public static UpdateIncidentMessageInteractor newInstance(IncidentRepository incidentRepository,
      IncidentActionFilter incidentActionFilter) {
    return new UpdateIncidentMessageInteractor(incidentRepository, incidentActionFilter);
  }
}
