/*
 * Builds a GetAlertLogsInteractor from an AlertRepository. It resolves the repository provider on
 * each get() and passes it to newInstance, which calls the constructor, so this factory reuses no
 * interactor.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertLogsInteractor_Factory implements Factory<GetAlertLogsInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public GetAlertLogsInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public GetAlertLogsInteractor get() {
    return newInstance(alertRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static GetAlertLogsInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new GetAlertLogsInteractor_Factory(alertRepositoryProvider);
  }

  public static GetAlertLogsInteractor newInstance(AlertRepository alertRepository) {
    return new GetAlertLogsInteractor(alertRepository);
  }
}
