/*
 * Builds UpdateIncidentImpactStartDateInteractor objects on demand. get() takes a repository from
 * the held IncidentRepository provider and passes it to newInstance, which calls the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateIncidentImpactStartDateInteractor_Factory implements Factory<UpdateIncidentImpactStartDateInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public UpdateIncidentImpactStartDateInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public UpdateIncidentImpactStartDateInteractor get() {
    // Each call constructs a new interactor, and any sharing of the repository comes from the
    // provider's own binding.
    return newInstance(incidentRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor.
   */
  public static UpdateIncidentImpactStartDateInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new UpdateIncidentImpactStartDateInteractor_Factory(incidentRepositoryProvider);
  }

  public static UpdateIncidentImpactStartDateInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new UpdateIncidentImpactStartDateInteractor(incidentRepository);
  }
}
