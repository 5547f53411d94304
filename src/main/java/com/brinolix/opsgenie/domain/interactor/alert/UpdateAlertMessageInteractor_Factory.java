/*
 * Supplies UpdateAlertMessageInteractor objects to Dagger from an AlertRepository provider and an
 * AlertActionFilter provider. Because the factory holds providers rather than instances, nothing
 * is resolved until get runs; get then builds the interactor through newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAlertMessageInteractor_Factory implements Factory<UpdateAlertMessageInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public UpdateAlertMessageInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public UpdateAlertMessageInteractor get() {
    // The repository is resolved before the filter on every call. No result is cached, so each
    // call returns a distinct interactor.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  /**
   * Builds a new factory around the two providers, which it keeps for its whole lifetime.
   */
  public static UpdateAlertMessageInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new UpdateAlertMessageInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  public static UpdateAlertMessageInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new UpdateAlertMessageInteractor(alertRepository, alertActionFilter);
  }
}
