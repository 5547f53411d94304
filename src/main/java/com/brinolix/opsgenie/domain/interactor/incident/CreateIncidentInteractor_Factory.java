/*
 * Supplies CreateIncidentInteractor objects to Dagger, pairing an IncidentRepository with an
 * IncidentActionFilter. The constructor stores the two providers, and each get() call resolves
 * them together before newInstance runs the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;
import com.brinolix.opsgenie.domain.util.IncidentActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateIncidentInteractor_Factory implements Factory<CreateIncidentInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  private final Provider<IncidentActionFilter> incidentActionFilterProvider;

  public CreateIncidentInteractor_Factory(Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
    this.incidentActionFilterProvider = incidentActionFilterProvider;
  }

  @Override
  public CreateIncidentInteractor get() {
    return newInstance(incidentRepositoryProvider.get(), incidentActionFilterProvider.get());
  }

  /**
   * Static counterpart of the constructor that stores both providers unresolved. Pass the
   * repository provider first and the filter provider second.
   */
  public static CreateIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider,
      Provider<IncidentActionFilter> incidentActionFilterProvider) {
    return new CreateIncidentInteractor_Factory(incidentRepositoryProvider, incidentActionFilterProvider);
  }

  /**
   * Builds the interactor directly from objects that are already resolved, bypassing the
   * providers. Each call yields a separate interactor.
   */
  public static CreateIncidentInteractor newInstance(IncidentRepository incidentRepository,
      IncidentActionFilter incidentActionFilter) {
    return new CreateIncidentInteractor(incidentRepository, incidentActionFilter);
  }
}
