/*
 * Supplies GetAllIncidentTemplatesInteractor instances. get() asks the stored IncidentRepository
 * provider for a repository and passes it to newInstance, which returns a newly built interactor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllIncidentTemplatesInteractor_Factory implements Factory<GetAllIncidentTemplatesInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetAllIncidentTemplatesInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * No state beyond the provider is kept, so calling get() twice gives two different interactor
   * objects.
   */
  @Override
  public GetAllIncidentTemplatesInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static GetAllIncidentTemplatesInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetAllIncidentTemplatesInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Takes the repository itself rather than a provider, for direct construction.
   */
  public static GetAllIncidentTemplatesInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new GetAllIncidentTemplatesInteractor(incidentRepository);
  }
}
