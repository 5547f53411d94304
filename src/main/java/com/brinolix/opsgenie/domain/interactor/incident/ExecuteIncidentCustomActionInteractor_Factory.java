/*
 * Builds ExecuteIncidentCustomActionInteractor objects on demand for Dagger. A single
 * IncidentRepository provider is stored, and get() resolves it and delegates to the static
 * newInstance, which calls the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecuteIncidentCustomActionInteractor_Factory implements Factory<ExecuteIncidentCustomActionInteractor> {
  /**
   * Final and set once by the constructor, so every get() on this factory draws from the same
   * provider.
   */
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public ExecuteIncidentCustomActionInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public ExecuteIncidentCustomActionInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  /**
   * Creates the factory without resolving anything.
   */
  public static ExecuteIncidentCustomActionInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new ExecuteIncidentCustomActionInteractor_Factory(incidentRepositoryProvider);
  }

  public static ExecuteIncidentCustomActionInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new ExecuteIncidentCustomActionInteractor(incidentRepository);
  }
}
