/*
 * Supplies SubscribeServiceInteractor objects by taking a ServiceRepository from a provider and
 * passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.service;

import com.brinolix.opsgenie.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeServiceInteractor_Factory implements Factory<SubscribeServiceInteractor> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public SubscribeServiceInteractor_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Resolves the repository every time and builds a new interactor; whether calls share the
   * repository is up to the provider's binding.
   */
  @Override
  public SubscribeServiceInteractor get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static SubscribeServiceInteractor_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new SubscribeServiceInteractor_Factory(serviceRepositoryProvider);
  }

  /**
   * Direct construction path from a repository value; get() also goes through here.
   */
  public static SubscribeServiceInteractor newInstance(ServiceRepository serviceRepository) {
    return new SubscribeServiceInteractor(serviceRepository);
  }
}
