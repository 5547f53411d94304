/*
 * Supplies DeleteIncidentTimelineEntryInteractor instances from two providers, an
 * IncidentTimelineRepository and a GetIncidentTimelineTokenInteractor. get() resolves both and
 * hands them to newInstance. Unlike the add, get, hide, unhide and update timeline factories, no
 * entry mapper is involved.
 */
package com.brinolix.opsgenie.domain.interactor.incidenttimeline;

import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineTokenInteractor;
import com.brinolix.opsgenie.domain.repository.IncidentTimelineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteIncidentTimelineEntryInteractor_Factory implements Factory<DeleteIncidentTimelineEntryInteractor> {
  private final Provider<IncidentTimelineRepository> incidentTimelineRepositoryProvider;

  /**
   * Held as a provider, so the token interactor is obtained only when get() runs, not when this
   * factory is built.
   */
  private final Provider<GetIncidentTimelineTokenInteractor> getIncidentTimelineTokenInteractorProvider;

  public DeleteIncidentTimelineEntryInteractor_Factory(
      Provider<IncidentTimelineRepository> incidentTimelineRepositoryProvider,
      Provider<GetIncidentTimelineTokenInteractor> getIncidentTimelineTokenInteractorProvider) {
    this.incidentTimelineRepositoryProvider = incidentTimelineRepositoryProvider;
    this.getIncidentTimelineTokenInteractorProvider = getIncidentTimelineTokenInteractorProvider;
  }

  @Override
  public DeleteIncidentTimelineEntryInteractor get() {
    // The repository is resolved before the token interactor, following left-to-right argument
    // evaluation. A new interactor comes back on each call.
    return newInstance(incidentTimelineRepositoryProvider.get(), getIncidentTimelineTokenInteractorProvider.get());
  }

  public static DeleteIncidentTimelineEntryInteractor_Factory create(
      Provider<IncidentTimelineRepository> incidentTimelineRepositoryProvider,
      Provider<GetIncidentTimelineTokenInteractor> getIncidentTimelineTokenInteractorProvider) {
    return new DeleteIncidentTimelineEntryInteractor_Factory(incidentTimelineRepositoryProvider, getIncidentTimelineTokenInteractorProvider);
  }

  /**
   * Builds directly from ready objects, with the repository first and the token interactor second.
   */
  public static DeleteIncidentTimelineEntryInteractor newInstance(
      IncidentTimelineRepository incidentTimelineRepository,
      GetIncidentTimelineTokenInteractor getIncidentTimelineTokenInteractor) {
    return new DeleteIncidentTimelineEntryInteractor(incidentTimelineRepository, getIncidentTimelineTokenInteractor);
  }
}
