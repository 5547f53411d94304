/*
 * Produces RemoveRespondersOfIncidentInteractor instances from a stored IncidentRepository
 * provider. get() resolves the provider and delegates construction to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveRespondersOfIncidentInteractor_Factory implements Factory<RemoveRespondersOfIncidentInteractor> {
  /**
   * Kept as a provider rather than a repository, so resolution waits until get() runs.
   */
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public RemoveRespondersOfIncidentInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public RemoveRespondersOfIncidentInteractor get() {
    // Returns a distinct interactor on every call.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static RemoveRespondersOfIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new RemoveRespondersOfIncidentInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Needs no provider, so any caller holding a repository can build the interactor here.
   */
  public static RemoveRespondersOfIncidentInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new RemoveRespondersOfIncidentInteractor(incidentRepository);
  }
}
