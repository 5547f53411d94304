/*
 * Creates UnAckAlertInteractor objects for Dagger from an AlertRepository provider and an
 * AlertActionFilter provider. create stores them in a factory, and each get resolves both and
 * forwards them to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnAckAlertInteractor_Factory implements Factory<UnAckAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public UnAckAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public UnAckAlertInteractor get() {
    // Each call resolves the repository provider and then the filter provider, and builds a new
    // interactor.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static UnAckAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new UnAckAlertInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Plain constructor call for code that already holds both dependencies.
   */
  public static UnAckAlertInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new UnAckAlertInteractor(alertRepository, alertActionFilter);
  }
}
