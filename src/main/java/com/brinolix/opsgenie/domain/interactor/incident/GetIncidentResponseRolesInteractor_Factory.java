/*
 * Supplies GetIncidentResponseRolesInteractor instances for Dagger. An IncidentRepository provider
 * is stored once, and every get() resolves it and passes the repository through newInstance to the
 * constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentResponseRolesInteractor_Factory implements Factory<GetIncidentResponseRolesInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentResponseRolesInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Nothing is cached, so two calls give two distinct interactors.
   */
  @Override
  public GetIncidentResponseRolesInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  /**
   * Wraps the provider in a new factory without resolving it.
   */
  public static GetIncidentResponseRolesInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentResponseRolesInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Constructor shortcut that takes an already resolved repository.
   */
  public static GetIncidentResponseRolesInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new GetIncidentResponseRolesInteractor(incidentRepository);
  }
}
