/*
 * Builds AddExtraPropertyToIncidentInteractor instances for Dagger from one IncidentRepository
 * provider. create wraps the provider, and get() resolves it and passes the repository through
 * newInstance to the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddExtraPropertyToIncidentInteractor_Factory implements Factory<AddExtraPropertyToIncidentInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public AddExtraPropertyToIncidentInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public AddExtraPropertyToIncidentInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static AddExtraPropertyToIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new AddExtraPropertyToIncidentInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Static path that needs no provider: the caller supplies the repository and gets a new
   * interactor each time.
   */
  public static AddExtraPropertyToIncidentInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new AddExtraPropertyToIncidentInteractor(incidentRepository);
  }
}
