/*
 * Builds GetIncidentResponderAlertsInteractor objects that depend on an AlertRepository and an
 * IncidentRepository, each held behind a Provider. get() resolves both before newInstance calls
 * the constructor with the alert repository first.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentResponderAlertsInteractor_Factory implements Factory<GetIncidentResponderAlertsInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  /**
   * Resolved only when get() runs, never in the constructor or in create.
   */
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentResponderAlertsInteractor_Factory(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Makes two provider calls per invocation, alert repository then incident repository, and then
   * builds a new interactor.
   */
  @Override
  public GetIncidentResponderAlertsInteractor get() {
    return newInstance(alertRepositoryProvider.get(), incidentRepositoryProvider.get());
  }

  public static GetIncidentResponderAlertsInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentResponderAlertsInteractor_Factory(alertRepositoryProvider, incidentRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold both repositories.
   */
  public static GetIncidentResponderAlertsInteractor newInstance(AlertRepository alertRepository,
      IncidentRepository incidentRepository) {
    return new GetIncidentResponderAlertsInteractor(alertRepository, incidentRepository);
  }
}
