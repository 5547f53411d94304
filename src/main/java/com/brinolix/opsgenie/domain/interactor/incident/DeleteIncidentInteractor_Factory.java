/*
 * Makes DeleteIncidentInteractor instances for dependency injection from one IncidentRepository
 * provider. get() resolves that provider on every call, then newInstance builds the interactor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteIncidentInteractor_Factory implements Factory<DeleteIncidentInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public DeleteIncidentInteractor_Factory(Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Each call builds a separate interactor around whatever repository the provider returns at that
   * moment.
   */
  @Override
  public DeleteIncidentInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static DeleteIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new DeleteIncidentInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Usable without Dagger when a repository is supplied directly.
   */
  public static DeleteIncidentInteractor newInstance(IncidentRepository incidentRepository) {
    return new DeleteIncidentInteractor(incidentRepository);
  }
}
