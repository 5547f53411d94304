/*
 * Provides GetIncidentTimelineTokenInteractor instances to the object graph. get() resolves a
 * stored IncidentRepository provider and passes the repository to newInstance, which calls the
 * constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentTimelineTokenInteractor_Factory implements Factory<GetIncidentTimelineTokenInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentTimelineTokenInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Resolves the provider on each call, so a repository is fetched for every interactor rather
   * than once for the factory.
   */
  @Override
  public GetIncidentTimelineTokenInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static GetIncidentTimelineTokenInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentTimelineTokenInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * For direct use when a repository is already in hand.
   */
  public static GetIncidentTimelineTokenInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new GetIncidentTimelineTokenInteractor(incidentRepository);
  }
}
