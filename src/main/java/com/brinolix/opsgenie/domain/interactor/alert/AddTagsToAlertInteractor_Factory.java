/*
 * Supplies AddTagsToAlertInteractor by resolving the alert repository and action filter providers
 * on each get() call and passing both to the constructor through newInstance. create only keeps
 * the providers, so resolution waits until get().
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTagsToAlertInteractor_Factory implements Factory<AddTagsToAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public AddTagsToAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public AddTagsToAlertInteractor get() {
    // Every call builds a new interactor from freshly resolved dependencies; nothing is cached
    // here.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static AddTagsToAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new AddTagsToAlertInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Builds the interactor from already-resolved dependencies, without any providers.
   */
  public static AddTagsToAlertInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new AddTagsToAlertInteractor(alertRepository, alertActionFilter);
  }
}
