/*
 * Creates RemoveIncidentResponseRoleFromResponderInteractor objects. create() wraps an
 * IncidentRepository provider in this factory, and get() draws a repository from it and routes it
 * through newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveIncidentResponseRoleFromResponderInteractor_Factory implements Factory<RemoveIncidentResponseRoleFromResponderInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public RemoveIncidentResponseRoleFromResponderInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public RemoveIncidentResponseRoleFromResponderInteractor get() {
    // If the provider fails, the exception leaves get() before any interactor is built.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static RemoveIncidentResponseRoleFromResponderInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new RemoveIncidentResponseRoleFromResponderInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Holds the only constructor call, so get() and direct callers build the interactor the same
   * way.
   */
  public static RemoveIncidentResponseRoleFromResponderInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new RemoveIncidentResponseRoleFromResponderInteractor(incidentRepository);
  }
}
