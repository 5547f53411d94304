/*
 * Supplies GetServiceDetailInteractor objects from a ServiceRepository provider, one new
 * interactor per request.
 */
package com.brinolix.opsgenie.domain.interactor.service;

import com.brinolix.opsgenie.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServiceDetailInteractor_Factory implements Factory<GetServiceDetailInteractor> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public GetServiceDetailInteractor_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Asks the provider each time instead of keeping a repository, so the provider's binding decides
   * whether calls share one repository.
   */
  @Override
  public GetServiceDetailInteractor get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static GetServiceDetailInteractor_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new GetServiceDetailInteractor_Factory(serviceRepositoryProvider);
  }

  /**
   * Direct construction path from a resolved repository; get() also goes through here.
   */
  public static GetServiceDetailInteractor newInstance(ServiceRepository serviceRepository) {
    return new GetServiceDetailInteractor(serviceRepository);
  }
}
