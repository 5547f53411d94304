/*
 * Supplies RemoveImpactedServicesFromIncidentInteractor instances through Dagger's Factory
 * contract. It holds only a provider of IncidentRepository, which get() resolves and hands to
 * newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveImpactedServicesFromIncidentInteractor_Factory implements Factory<RemoveImpactedServicesFromIncidentInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public RemoveImpactedServicesFromIncidentInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public RemoveImpactedServicesFromIncidentInteractor get() {
    // The repository is fetched on each call, so whether interactors share one depends on the
    // binding behind the provider. The interactor itself is always freshly constructed.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static RemoveImpactedServicesFromIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new RemoveImpactedServicesFromIncidentInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Direct constructor path for callers that already hold a repository.
   */
  public static RemoveImpactedServicesFromIncidentInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new RemoveImpactedServicesFromIncidentInteractor(incidentRepository);
  }
}
