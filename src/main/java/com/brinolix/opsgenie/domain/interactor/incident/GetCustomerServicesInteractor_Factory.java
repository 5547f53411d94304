/*
 * Produces GetCustomerServicesInteractor instances. get() resolves an IncidentRepository from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCustomerServicesInteractor_Factory implements Factory<GetCustomerServicesInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetCustomerServicesInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Delegates to newInstance, so the provider path and the direct static path share one
   * construction step.
   */
  @Override
  public GetCustomerServicesInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static GetCustomerServicesInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetCustomerServicesInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * Returns a new interactor on each call.
   */
  public static GetCustomerServicesInteractor newInstance(IncidentRepository incidentRepository) {
    return new GetCustomerServicesInteractor(incidentRepository);
  }
}
