/*
 * Creates SendIncidentStatusPageUpdateInteractor objects from an IncidentRepository provider.
 * create() or the constructor stores the provider, and get() resolves it and delegates to
 * newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incidentstatus;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendIncidentStatusPageUpdateInteractor_Factory implements Factory<SendIncidentStatusPageUpdateInteractor> {
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public SendIncidentStatusPageUpdateInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public SendIncidentStatusPageUpdateInteractor get() {
    // Each call returns a new interactor built around whatever repository the provider yields at
    // that moment.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static SendIncidentStatusPageUpdateInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new SendIncidentStatusPageUpdateInteractor_Factory(incidentRepositoryProvider);
  }

  /**
   * The only place this factory calls the interactor constructor, shared by get() and by direct
   * callers.
   */
  public static SendIncidentStatusPageUpdateInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new SendIncidentStatusPageUpdateInteractor(incidentRepository);
  }
}
