/*
 * Supplies GetServiceStatusInteractor objects by taking a ServiceRepository from a provider and
 * passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.service;

import com.brinolix.opsgenie.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServiceStatusInteractor_Factory implements Factory<GetServiceStatusInteractor> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public GetServiceStatusInteractor_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Queries the provider once per request and returns a new interactor built around the repository
   * it returns.
   */
  @Override
  public GetServiceStatusInteractor get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static GetServiceStatusInteractor_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new GetServiceStatusInteractor_Factory(serviceRepositoryProvider);
  }

  /**
   * Direct construction path from a resolved repository; get() delegates here, so this is the one
   * place the constructor is called.
   */
  public static GetServiceStatusInteractor newInstance(ServiceRepository serviceRepository) {
    return new GetServiceStatusInteractor(serviceRepository);
  }
}
