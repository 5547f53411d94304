/*
 * Produces AddImpactedServicesToIncidentInteractor objects. The factory keeps an
 * IncidentRepository provider, and each get() asks that provider for a repository and builds a new
 * interactor around it through newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddImpactedServicesToIncidentInteractor_Factory implements Factory<AddImpactedServicesToIncidentInteractor> {
  /**
   * Resolved inside get() rather than in the constructor, so a repository is fetched only when an
   * interactor is actually requested.
   */
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public AddImpactedServicesToIncidentInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public AddImpactedServicesToIncidentInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static AddImpactedServicesToIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new AddImpactedServicesToIncidentInteractor_Factory(incidentRepositoryProvider);
  }

  public static AddImpactedServicesToIncidentInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new AddImpactedServicesToIncidentInteractor(incidentRepository);
  }
}
