/*
 * Supplies GetAlertRecipientsInteractor instances to Dagger. The component gets this factory
 * through create, and each get call pulls an AlertRepository from the stored provider and builds
 * an interactor with it.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertRecipientsInteractor_Factory implements Factory<GetAlertRecipientsInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public GetAlertRecipientsInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public GetAlertRecipientsInteractor get() {
    // The provider is resolved on every call, so each get returns a new interactor object.
    return newInstance(alertRepositoryProvider.get());
  }

  public static GetAlertRecipientsInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new GetAlertRecipientsInteractor_Factory(alertRepositoryProvider);
  }

  public static GetAlertRecipientsInteractor newInstance(AlertRepository alertRepository) {
    return new GetAlertRecipientsInteractor(alertRepository);
  }
}
