/*
 * Creates SnoozeAlertInteractor objects for Dagger from an AlertRepository provider and an
 * AlertActionFilter provider. create wraps the two providers in a factory. Later, get resolves
 * them and passes the results through newInstance to the interactor constructor.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnoozeAlertInteractor_Factory implements Factory<SnoozeAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public SnoozeAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public SnoozeAlertInteractor get() {
    // Both providers are queried on each call, repository before filter, so a new interactor is
    // built every time.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  /**
   * Static entry point that the component uses instead of the constructor.
   */
  public static SnoozeAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new SnoozeAlertInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  public static SnoozeAlertInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new SnoozeAlertInteractor(alertRepository, alertActionFilter);
  }
}
