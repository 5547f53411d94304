/*
 * Builds an ExecuteAlertCustomActionInteractor around an AlertRepository. get() asks the stored
 * provider for the repository and passes it to newInstance, which calls the constructor, so every
 * call yields a new interactor.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecuteAlertCustomActionInteractor_Factory implements Factory<ExecuteAlertCustomActionInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public ExecuteAlertCustomActionInteractor_Factory(
      Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public ExecuteAlertCustomActionInteractor get() {
    return newInstance(alertRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no repository is made here.
   */
  public static ExecuteAlertCustomActionInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new ExecuteAlertCustomActionInteractor_Factory(alertRepositoryProvider);
  }

  public static ExecuteAlertCustomActionInteractor newInstance(AlertRepository alertRepository) {
    return new ExecuteAlertCustomActionInteractor(alertRepository);
  }
}
