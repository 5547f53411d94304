/*
 * Supplies GetIncidentAssociatedAlertsInteractor objects that need both an AlertRepository and an
 * IncidentRepository. The factory keeps a provider for each, and get() resolves them and calls
 * newInstance, which passes the alert repository to the constructor first.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentAssociatedAlertsInteractor_Factory implements Factory<GetIncidentAssociatedAlertsInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentAssociatedAlertsInteractor_Factory(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Fetches the alert repository before the incident repository, following Java's left-to-right
   * argument evaluation, then returns a new interactor.
   */
  @Override
  public GetIncidentAssociatedAlertsInteractor get() {
    return newInstance(alertRepositoryProvider.get(), incidentRepositoryProvider.get());
  }

  public static GetIncidentAssociatedAlertsInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentAssociatedAlertsInteractor_Factory(alertRepositoryProvider, incidentRepositoryProvider);
  }

  /**
   * Argument order matches the constructor call below: alert repository first, then incident
   * repository.
   */
  public static GetIncidentAssociatedAlertsInteractor newInstance(AlertRepository alertRepository,
      IncidentRepository incidentRepository) {
    return new GetIncidentAssociatedAlertsInteractor(alertRepository, incidentRepository);
  }
}
