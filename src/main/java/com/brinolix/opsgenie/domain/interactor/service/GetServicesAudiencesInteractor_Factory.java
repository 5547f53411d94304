/*
 * Supplies GetServicesAudiencesInteractor objects from a ServiceRepository provider, the same
 * repository type every other service factory in this package takes.
 */
package com.brinolix.opsgenie.domain.interactor.service;

import com.brinolix.opsgenie.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServicesAudiencesInteractor_Factory implements Factory<GetServicesAudiencesInteractor> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public GetServicesAudiencesInteractor_Factory(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Calls the provider on each request and returns a new interactor, so two calls never return the
   * same instance.
   */
  @Override
  public GetServicesAudiencesInteractor get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static GetServicesAudiencesInteractor_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new GetServicesAudiencesInteractor_Factory(serviceRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a resolved repository without going through any provider.
   */
  public static GetServicesAudiencesInteractor newInstance(ServiceRepository serviceRepository) {
    return new GetServicesAudiencesInteractor(serviceRepository);
  }
}
