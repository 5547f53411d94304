/*
 * Builds a GetAlertNotesInteractor from an AlertRepository and a SecurityRepository. Each get()
 * resolves both providers, alert repository first, and newInstance constructs a new interactor
 * from them, so this factory holds no interactor between calls.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertNotesInteractor_Factory implements Factory<GetAlertNotesInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  /**
   * Keeps the providers uncalled; neither repository is created here.
   */
  public GetAlertNotesInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public GetAlertNotesInteractor get() {
    return newInstance(alertRepositoryProvider.get(), securityRepositoryProvider.get());
  }

  public static GetAlertNotesInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new GetAlertNotesInteractor_Factory(alertRepositoryProvider, securityRepositoryProvider);
  }

  public static GetAlertNotesInteractor newInstance(AlertRepository alertRepository,
      SecurityRepository securityRepository) {
    // Direct constructor call for callers that already hold both repositories.
    return new GetAlertNotesInteractor(alertRepository, securityRepository);
  }
}
