/*
 * Builds UpdateAlertPriorityInteractor objects for Dagger from providers of AlertRepository and
 * AlertActionFilter. create wraps the providers, get resolves them on demand, and newInstance does
 * the actual construction with the resolved values.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAlertPriorityInteractor_Factory implements Factory<UpdateAlertPriorityInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public UpdateAlertPriorityInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public UpdateAlertPriorityInteractor get() {
    // Each call queries both providers, repository first, and returns a newly built interactor
    // rather than reusing an earlier one.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static UpdateAlertPriorityInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new UpdateAlertPriorityInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Skips the providers entirely; callers pass the two dependencies directly.
   */
  public static UpdateAlertPriorityInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new UpdateAlertPriorityInteractor(alertRepository, alertActionFilter);
  }
}
