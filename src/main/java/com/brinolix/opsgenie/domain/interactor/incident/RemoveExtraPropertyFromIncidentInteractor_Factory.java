/*
 * Builds RemoveExtraPropertyFromIncidentInteractor objects for Dagger. The factory keeps a
 * provider of IncidentRepository, and on each get() it pulls a repository from that provider and
 * passes it to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveExtraPropertyFromIncidentInteractor_Factory implements Factory<RemoveExtraPropertyFromIncidentInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public RemoveExtraPropertyFromIncidentInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public RemoveExtraPropertyFromIncidentInteractor get() {
    // The provider is asked at call time, not when the factory is built, so every call yields a
    // new interactor.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static RemoveExtraPropertyFromIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new RemoveExtraPropertyFromIncidentInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Skips the provider entirely, so the caller supplies the repository.
   */
  public static RemoveExtraPropertyFromIncidentInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new RemoveExtraPropertyFromIncidentInteractor(incidentRepository);
  }
}
