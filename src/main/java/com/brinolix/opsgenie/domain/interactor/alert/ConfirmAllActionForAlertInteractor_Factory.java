/*
 * Supplies ConfirmAllActionForAlertInteractor by resolving the alert repository provider on each
 * get() call and passing the repository to the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmAllActionForAlertInteractor_Factory implements Factory<ConfirmAllActionForAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public ConfirmAllActionForAlertInteractor_Factory(
      Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public ConfirmAllActionForAlertInteractor get() {
    // The factory caches nothing, so every call returns a separate interactor.
    return newInstance(alertRepositoryProvider.get());
  }

  public static ConfirmAllActionForAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new ConfirmAllActionForAlertInteractor_Factory(alertRepositoryProvider);
  }

  /**
   * Builds the interactor from an already-resolved repository, without a provider.
   */
  public static ConfirmAllActionForAlertInteractor newInstance(AlertRepository alertRepository) {
    return new ConfirmAllActionForAlertInteractor(alertRepository);
  }
}
