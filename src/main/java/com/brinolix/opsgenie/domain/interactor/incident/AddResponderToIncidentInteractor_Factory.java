/*
 * Creates AddResponderToIncidentInteractor instances for dependency injection. get() resolves an
 * IncidentRepository from its provider and forwards it to newInstance, which calls the
 * constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddResponderToIncidentInteractor_Factory implements Factory<AddResponderToIncidentInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public AddResponderToIncidentInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public AddResponderToIncidentInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  /**
   * Wraps the given provider in a new factory. The provider is not resolved here, only later when
   * get() runs.
   */
  public static AddResponderToIncidentInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new AddResponderToIncidentInteractor_Factory(incidentRepositoryProvider);
  }

  public static AddResponderToIncidentInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new AddResponderToIncidentInteractor(incidentRepository);
  }
}
