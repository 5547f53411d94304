/*
 * Turns an IncidentRepository provider into UpdateIncidentImpactEndDateInteractor instances.
 * create() builds the factory, and get() resolves the repository and delegates to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateIncidentImpactEndDateInteractor_Factory implements Factory<UpdateIncidentImpactEndDateInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public UpdateIncidentImpactEndDateInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public UpdateIncidentImpactEndDateInteractor get() {
    // Resolves the provider lazily, so building this factory does not itself touch the repository
    // binding. Each call then returns a new interactor.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static UpdateIncidentImpactEndDateInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new UpdateIncidentImpactEndDateInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Constructs the interactor from an explicit repository, bypassing any provider.
   */
  public static UpdateIncidentImpactEndDateInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new UpdateIncidentImpactEndDateInteractor(incidentRepository);
  }
}
