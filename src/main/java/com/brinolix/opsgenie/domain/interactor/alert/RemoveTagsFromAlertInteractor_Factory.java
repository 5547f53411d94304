/*
 * Builds RemoveTagsFromAlertInteractor objects for Dagger from two providers, one for
 * AlertRepository and one for AlertActionFilter. The constructor only stores the providers.
 * Nothing is resolved until get runs, which then hands both values to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveTagsFromAlertInteractor_Factory implements Factory<RemoveTagsFromAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public RemoveTagsFromAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public RemoveTagsFromAlertInteractor get() {
    // The repository is resolved first, then the filter. Every call builds a new interactor rather
    // than returning a shared one.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static RemoveTagsFromAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new RemoveTagsFromAlertInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build the interactor without any
   * providers.
   */
  public static RemoveTagsFromAlertInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new RemoveTagsFromAlertInteractor(alertRepository, alertActionFilter);
  }
}
