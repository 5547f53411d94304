/*
 * Supplies UnsubscribeServiceInteractor objects by pulling a ServiceRepository from a provider,
 * the same way the subscribe factory in this package does.
 */
package com.brinolix.opsgenie.domain.interactor.service;

import com.brinolix.opsgenie.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsubscribeServiceInteractor_Factory implements Factory<UnsubscribeServiceInteractor> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UnsubscribeServiceInteractor_Factory(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Asks the provider on every call and returns a new interactor, so this factory caches no
   * interactor between requests.
   */
  @Override
  public UnsubscribeServiceInteractor get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static UnsubscribeServiceInteractor_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UnsubscribeServiceInteractor_Factory(serviceRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a resolved repository; get() delegates here.
   */
  public static UnsubscribeServiceInteractor newInstance(ServiceRepository serviceRepository) {
    return new UnsubscribeServiceInteractor(serviceRepository);
  }
}
