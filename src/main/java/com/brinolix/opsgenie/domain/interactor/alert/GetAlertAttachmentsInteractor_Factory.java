/*
 * Builds a GetAlertAttachmentsInteractor from an AlertRepository. The repository provider is
 * called once per get(), and newInstance constructs a new interactor each time.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertAttachmentsInteractor_Factory implements Factory<GetAlertAttachmentsInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public GetAlertAttachmentsInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public GetAlertAttachmentsInteractor get() {
    // Any caching of the repository is left to its provider; this factory keeps no instance
    // between calls.
    return newInstance(alertRepositoryProvider.get());
  }

  public static GetAlertAttachmentsInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new GetAlertAttachmentsInteractor_Factory(alertRepositoryProvider);
  }

  public static GetAlertAttachmentsInteractor newInstance(AlertRepository alertRepository) {
    return new GetAlertAttachmentsInteractor(alertRepository);
  }
}
