/*
 * Builds a GetAlertListInteractor from an AlertRepository and an AlertActionFilter, the same pair
 * the detail interactor gets minus the SecurityRepository. get() resolves both providers,
 * repository first, and newInstance constructs a new interactor on each call.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertListInteractor_Factory implements Factory<GetAlertListInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public GetAlertListInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public GetAlertListInteractor get() {
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  /**
   * Wraps the two providers without calling either.
   */
  public static GetAlertListInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new GetAlertListInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  public static GetAlertListInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    // Argument order matches the constructor: repository, then filter.
    return new GetAlertListInteractor(alertRepository, alertActionFilter);
  }
}
