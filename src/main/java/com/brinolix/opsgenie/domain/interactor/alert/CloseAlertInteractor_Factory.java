/*
 * Supplies CloseAlertInteractor by resolving the alert repository and action filter providers on
 * every get() call and passing both to the constructor through newInstance. create keeps the
 * providers unresolved until get() runs.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseAlertInteractor_Factory implements Factory<CloseAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public CloseAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public CloseAlertInteractor get() {
    // A new interactor is built per call; the factory stores no instance between calls.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static CloseAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new CloseAlertInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Builds the interactor from already-resolved dependencies, skipping the providers.
   */
  public static CloseAlertInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new CloseAlertInteractor(alertRepository, alertActionFilter);
  }
}
