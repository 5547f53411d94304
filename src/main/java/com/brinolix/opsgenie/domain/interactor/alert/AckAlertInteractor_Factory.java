/*
 * Supplies AckAlertInteractor by resolving the alert repository and action filter providers on
 * each get() call and passing both to the constructor through newInstance. create only wraps the
 * two providers, so nothing is built until get() runs.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AckAlertInteractor_Factory implements Factory<AckAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public AckAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public AckAlertInteractor get() {
    // A new interactor is built on every call; the factory caches nothing, so any reuse must come
    // from outside it.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static AckAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new AckAlertInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Builds the interactor straight from resolved dependencies, skipping the providers.
   */
  public static AckAlertInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new AckAlertInteractor(alertRepository, alertActionFilter);
  }
}
