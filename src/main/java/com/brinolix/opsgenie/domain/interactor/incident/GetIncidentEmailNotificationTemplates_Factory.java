/*
 * Supplies GetIncidentEmailNotificationTemplates objects to Dagger. The factory holds one
 * IncidentRepository provider, and get() resolves it and passes the repository to newInstance,
 * which calls the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentEmailNotificationTemplates_Factory implements Factory<GetIncidentEmailNotificationTemplates> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentEmailNotificationTemplates_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Each call yields a separate object built around the repository the provider returns at that
   * moment.
   */
  @Override
  public GetIncidentEmailNotificationTemplates get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static GetIncidentEmailNotificationTemplates_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentEmailNotificationTemplates_Factory(incidentRepositoryProvider);
  }

  /**
   * Builds the object directly from a repository already at hand.
   */
  public static GetIncidentEmailNotificationTemplates newInstance(
      IncidentRepository incidentRepository) {
    return new GetIncidentEmailNotificationTemplates(incidentRepository);
  }
}
