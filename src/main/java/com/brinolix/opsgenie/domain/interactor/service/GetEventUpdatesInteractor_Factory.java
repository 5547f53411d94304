/*
 * Supplies GetEventUpdatesInteractor objects by taking a ServiceRepository from a provider and
 * passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.service;

import com.brinolix.opsgenie.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventUpdatesInteractor_Factory implements Factory<GetEventUpdatesInteractor> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public GetEventUpdatesInteractor_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Calls the provider on every request, so each call yields a new interactor over whatever
   * repository the provider returns.
   */
  @Override
  public GetEventUpdatesInteractor get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static GetEventUpdatesInteractor_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new GetEventUpdatesInteractor_Factory(serviceRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a repository; get() delegates here.
   */
  public static GetEventUpdatesInteractor newInstance(ServiceRepository serviceRepository) {
    return new GetEventUpdatesInteractor(serviceRepository);
  }
}
