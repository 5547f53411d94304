/*
 * Creates GetIncidentTimelineRightsInteractor objects on request. get() resolves the
 * IncidentRepository provider kept by this factory, and newInstance builds the interactor around
 * the result.
 */
package com.brinolix.opsgenie.domain.interactor.incident;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentTimelineRightsInteractor_Factory implements Factory<GetIncidentTimelineRightsInteractor> {
  /**
   * Fixed at construction, so the same provider serves every later get() call.
   */
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentTimelineRightsInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  /**
   * Returns a separate interactor on each call, since construction always goes through the
   * constructor.
   */
  @Override
  public GetIncidentTimelineRightsInteractor get() {
    return newInstance(incidentRepositoryProvider.get());
  }

  public static GetIncidentTimelineRightsInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentTimelineRightsInteractor_Factory(incidentRepositoryProvider);
  }

  public static GetIncidentTimelineRightsInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new GetIncidentTimelineRightsInteractor(incidentRepository);
  }
}
