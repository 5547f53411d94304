/*
 * Supplies DeleteAlertInteractor by resolving the alert repository and action filter providers on
 * each get() call and passing both to the constructor through newInstance. create wraps the
 * providers without resolving them.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAlertInteractor_Factory implements Factory<DeleteAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public DeleteAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public DeleteAlertInteractor get() {
    // Every call builds a new interactor; this factory holds no instance of its own.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static DeleteAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new DeleteAlertInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Builds the interactor from already-resolved dependencies, bypassing the providers.
   */
  public static DeleteAlertInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new DeleteAlertInteractor(alertRepository, alertActionFilter);
  }
}
