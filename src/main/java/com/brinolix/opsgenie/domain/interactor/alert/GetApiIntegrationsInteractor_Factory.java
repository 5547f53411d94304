/*
 * Supplies GetApiIntegrationsInteractor instances to Dagger from a provider of AlertRepository.
 * create builds the factory, and get resolves that provider and passes the result to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetApiIntegrationsInteractor_Factory implements Factory<GetApiIntegrationsInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public GetApiIntegrationsInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public GetApiIntegrationsInteractor get() {
    // Nothing is cached here: each get resolves the provider again and builds a new interactor.
    return newInstance(alertRepositoryProvider.get());
  }

  public static GetApiIntegrationsInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new GetApiIntegrationsInteractor_Factory(alertRepositoryProvider);
  }

  public static GetApiIntegrationsInteractor newInstance(AlertRepository alertRepository) {
    return new GetApiIntegrationsInteractor(alertRepository);
  }
}
