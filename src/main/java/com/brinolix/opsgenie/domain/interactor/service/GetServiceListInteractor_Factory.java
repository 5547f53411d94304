/*
 * Supplies GetServiceListInteractor objects by pulling a ServiceRepository from a provider and
 * handing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.service;

import com.brinolix.opsgenie.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServiceListInteractor_Factory implements Factory<GetServiceListInteractor> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public GetServiceListInteractor_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Resolves the repository on every call and builds a new interactor, so this factory keeps no
   * interactor between calls.
   */
  @Override
  public GetServiceListInteractor get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static GetServiceListInteractor_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new GetServiceListInteractor_Factory(serviceRepositoryProvider);
  }

  /**
   * Builds the interactor straight from a repository value, bypassing the provider.
   */
  public static GetServiceListInteractor newInstance(ServiceRepository serviceRepository) {
    return new GetServiceListInteractor(serviceRepository);
  }
}
