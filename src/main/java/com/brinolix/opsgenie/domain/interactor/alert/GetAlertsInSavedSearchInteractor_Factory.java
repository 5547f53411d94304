/*
 * Supplies GetAlertsInSavedSearchInteractor instances to Dagger by pairing an AlertRepository with
 * an AlertActionFilter. The component holds the factory made by create, and every get resolves
 * both providers before passing the results to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertsInSavedSearchInteractor_Factory implements Factory<GetAlertsInSavedSearchInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public GetAlertsInSavedSearchInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public GetAlertsInSavedSearchInteractor get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // filter provider. Each call builds a new interactor.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static GetAlertsInSavedSearchInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new GetAlertsInSavedSearchInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Builds the interactor directly without the providers, for callers that already hold both
   * dependencies.
   */
  public static GetAlertsInSavedSearchInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new GetAlertsInSavedSearchInteractor(alertRepository, alertActionFilter);
  }
}
