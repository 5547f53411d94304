/*
 * Creates GetRespondersOfIncidentInteractor instances for Dagger from a single IncidentRepository
 * provider. get() resolves it on each call, and newInstance passes the repository to the
 * constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRespondersOfIncidentInteractor_Factory implements Factory<GetRespondersOfIncidentInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetRespondersOfIncidentInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * No interactor is kept between calls, so each result is newly built.
   */
  @Override
  public GetRespondersOfIncidentInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  /**
   * Builds the factory without touching the provider.
   */
  public static GetRespondersOfIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetRespondersOfIncidentInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Direct constructor route that takes an already resolved repository.
   */
  public static GetRespondersOfIncidentInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new GetRespondersOfIncidentInteractor(incidentRepository);
  }
}
