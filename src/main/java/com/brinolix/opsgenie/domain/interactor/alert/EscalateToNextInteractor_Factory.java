/*
 * Builds an EscalateToNextInteractor from an AlertRepository. Each get() resolves the repository
 * provider and calls the constructor through newInstance, so this factory itself never reuses an
 * interactor.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EscalateToNextInteractor_Factory implements Factory<EscalateToNextInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public EscalateToNextInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public EscalateToNextInteractor get() {
    return newInstance(alertRepositoryProvider.get());
  }

  public static EscalateToNextInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new EscalateToNextInteractor_Factory(alertRepositoryProvider);
  }

  public static EscalateToNextInteractor newInstance(AlertRepository alertRepository) {
    // Plain constructor call, usable without a provider when an AlertRepository is already at
    // hand.
    return new EscalateToNextInteractor(alertRepository);
  }
}
