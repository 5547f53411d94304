/*
 * Supplies AssignAlertInteractor by resolving the alert repository and action filter providers
 * each time get() runs and passing them to the constructor through newInstance. create only stores
 * the two providers.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignAlertInteractor_Factory implements Factory<AssignAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public AssignAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public AssignAlertInteractor get() {
    // Each call yields a separate interactor; whether the repository and filter are shared depends
    // on how their providers are bound.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static AssignAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new AssignAlertInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Builds the interactor directly from resolved dependencies, bypassing the providers.
   */
  public static AssignAlertInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new AssignAlertInteractor(alertRepository, alertActionFilter);
  }
}
