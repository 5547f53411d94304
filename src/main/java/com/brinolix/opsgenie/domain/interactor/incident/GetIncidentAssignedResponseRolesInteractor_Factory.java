/*
 * Provides GetIncidentAssignedResponseRolesInteractor objects to Dagger from a single
 * IncidentRepository provider. Either create or the constructor stores the provider, and get()
 * resolves it and builds the interactor through newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentAssignedResponseRolesInteractor_Factory implements Factory<GetIncidentAssignedResponseRolesInteractor> {
  /**
   * Not resolved when the factory is created. The repository is requested only inside get().
   */
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentAssignedResponseRolesInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public GetIncidentAssignedResponseRolesInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static GetIncidentAssignedResponseRolesInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentAssignedResponseRolesInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can build the interactor here without any provider.
   */
  public static GetIncidentAssignedResponseRolesInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new GetIncidentAssignedResponseRolesInteractor(incidentRepository);
  }
}
