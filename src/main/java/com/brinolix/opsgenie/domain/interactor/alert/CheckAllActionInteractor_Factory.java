/*
 * Supplies CheckAllActionInteractor by resolving the alert repository provider on each get() call
 * and passing the repository to the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAllActionInteractor_Factory implements Factory<CheckAllActionInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public CheckAllActionInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public CheckAllActionInteractor get() {
    // Nothing is cached, so each call returns a new interactor.
    return newInstance(alertRepositoryProvider.get());
  }

  public static CheckAllActionInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new CheckAllActionInteractor_Factory(alertRepositoryProvider);
  }

  /**
   * Builds the interactor from an already-resolved repository, without a provider.
   */
  public static CheckAllActionInteractor newInstance(AlertRepository alertRepository) {
    return new CheckAllActionInteractor(alertRepository);
  }
}
