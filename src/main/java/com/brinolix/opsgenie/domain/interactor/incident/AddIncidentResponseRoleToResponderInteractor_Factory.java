/*
 * Wires AddIncidentResponseRoleToResponderInteractor into Dagger's Factory contract. Its single
 * dependency, an IncidentRepository, arrives through a Provider that get() resolves before calling
 * newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddIncidentResponseRoleToResponderInteractor_Factory implements Factory<AddIncidentResponseRoleToResponderInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public AddIncidentResponseRoleToResponderInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Returns a distinct interactor on every call, because newInstance always runs the constructor.
   * Whether the repository is shared depends on what the provider itself returns.
   */
  @Override
  public AddIncidentResponseRoleToResponderInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static AddIncidentResponseRoleToResponderInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new AddIncidentResponseRoleToResponderInteractor_Factory(incidentRepositoryProvider);
  }

  public static AddIncidentResponseRoleToResponderInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new AddIncidentResponseRoleToResponderInteractor(incidentRepository);
  }
}
