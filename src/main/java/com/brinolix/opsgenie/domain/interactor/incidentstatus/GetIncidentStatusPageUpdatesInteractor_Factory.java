/*
 * Supplies GetIncidentStatusPageUpdatesInteractor instances through Dagger's Factory interface.
 * Each time get() is called, it resolves a held IncidentRepository provider and passes the result
 * to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incidentstatus;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentStatusPageUpdatesInteractor_Factory implements Factory<GetIncidentStatusPageUpdatesInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentStatusPageUpdatesInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public GetIncidentStatusPageUpdatesInteractor get() {
    // Nothing is memoized, so every call runs both the provider lookup and the constructor.
    return newInstance(incidentRepositoryProvider.get());
  }

  /**
   * Wraps the given provider without resolving it, so nothing is fetched until get().
   */
  public static GetIncidentStatusPageUpdatesInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentStatusPageUpdatesInteractor_Factory(incidentRepositoryProvider);
  }

  public static GetIncidentStatusPageUpdatesInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new GetIncidentStatusPageUpdatesInteractor(incidentRepository);
  }
}
