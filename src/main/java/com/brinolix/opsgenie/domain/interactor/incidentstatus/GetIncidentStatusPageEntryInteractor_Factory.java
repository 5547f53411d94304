/*
 * Builds GetIncidentStatusPageEntryInteractor objects. The factory stores an IncidentRepository
 * provider, and get() draws a repository from it and constructs a fresh interactor via
 * newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.incidentstatus;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIncidentStatusPageEntryInteractor_Factory implements Factory<GetIncidentStatusPageEntryInteractor> {
  /**
   * The single dependency, set once and never reassigned.
   */
  private final Provider<IncidentRepository> incidentRepositoryProvider;

  public GetIncidentStatusPageEntryInteractor_Factory(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    this.incidentRepositoryProvider = incidentRepositoryProvider;
  }

  @Override
  public GetIncidentStatusPageEntryInteractor get() {
    // Two calls yield two distinct interactors, even if the provider hands back the same
    // repository.
    return newInstance(incidentRepositoryProvider.get());
  }

  public static GetIncidentStatusPageEntryInteractor_Factory create(
      Provider<IncidentRepository> incidentRepositoryProvider) {
    return new GetIncidentStatusPageEntryInteractor_Factory(incidentRepositoryProvider);
  }

  public static GetIncidentStatusPageEntryInteractor newInstance(
      IncidentRepository incidentRepository) {
    return new GetIncidentStatusPageEntryInteractor(incidentRepository);
  }
}
