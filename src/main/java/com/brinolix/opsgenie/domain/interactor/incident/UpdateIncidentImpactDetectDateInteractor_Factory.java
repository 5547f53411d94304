/*
 * Wires UpdateIncidentImpactDetectDateInteractor into Dagger. The factory stores an
 * IncidentRepository provider, and each get() call fetches a repository and constructs the
 * interactor via newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateIncidentImpactDetectDateInteractor_Factory implements Factory<UpdateIncidentImpactDetectDateInteractor> {
  /**
   * Final and set once in the constructor, so one factory always draws from the same provider.
   */
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public UpdateIncidentImpactDetectDateInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public UpdateIncidentImpactDetectDateInteractor get() {
    // Nothing is cached here, so two get() calls give two separate interactors.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static UpdateIncidentImpactDetectDateInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new UpdateIncidentImpactDetectDateInteractor_Factory(incidentRepositoryProvider);
  }

  public static UpdateIncidentImpactDetectDateInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new UpdateIncidentImpactDetectDateInteractor(incidentRepository);
  }
}
