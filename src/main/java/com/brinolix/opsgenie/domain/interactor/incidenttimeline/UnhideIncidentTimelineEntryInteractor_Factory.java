/*
 * Supplies UnhideIncidentTimelineEntryInteractor objects by combining three providers: an
 * IncidentTimelineRepository, a GetIncidentTimelineTokenInteractor, and a Mapper typed on
 * IncidentTimelineEntryResponse and IncidentTimelineEntry. get() resolves them in that order and
 * routes them through newInstance, which invokes the interactor constructor. The factory holds no
 * other state.
 */
package com.brinolix.opsgenie.domain.interactor.incidenttimeline;

import com.brinolix.opsgenie.base.util.Mapper;
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineEntryResponse;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineTokenInteractor;
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry;
import com.brinolix.opsgenie.domain.repository.IncidentTimelineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnhideIncidentTimelineEntryInteractor_Factory implements Factory<UnhideIncidentTimelineEntryInteractor> {
  private final Provider<IncidentTimelineRepository> incidentTimelineRepositoryProvider;

  /**
   * Depends on another interactor rather than a repository, so the object passed in is whatever
   * the token interactor's own binding produces.
   */
  private final Provider<GetIncidentTimelineTokenInteractor> getIncidentTimelineTokenInteractorProvider;

  /**
   * Uses the same generic mapper type as the add, get, hide and update timeline factories, so one
   * binding can satisfy all of them.
   */
  private final Provider<Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry>> incidentTimelineEntryMapperProvider;

  public UnhideIncidentTimelineEntryInteractor_Factory(
      Provider<IncidentTimelineRepository> incidentTimelineRepositoryProvider,
      Provider<GetIncidentTimelineTokenInteractor> getIncidentTimelineTokenInteractorProvider,
      Provider<Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry>> incidentTimelineEntryMapperProvider) {
    this.incidentTimelineRepositoryProvider = incidentTimelineRepositoryProvider;
    this.getIncidentTimelineTokenInteractorProvider = getIncidentTimelineTokenInteractorProvider;
    this.incidentTimelineEntryMapperProvider = incidentTimelineEntryMapperProvider;
  }

  @Override
  public UnhideIncidentTimelineEntryInteractor get() {
    // Nothing is cached, so each call queries the three providers again and builds a new
    // interactor.
    return newInstance(incidentTimelineRepositoryProvider.get(), getIncidentTimelineTokenInteractorProvider.get(), incidentTimelineEntryMapperProvider.get());
  }

  public static UnhideIncidentTimelineEntryInteractor_Factory create(
      Provider<IncidentTimelineRepository> incidentTimelineRepositoryProvider,
      Provider<GetIncidentTimelineTokenInteractor> getIncidentTimelineTokenInteractorProvider,
      Provider<Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry>> incidentTimelineEntryMapperProvider) {
    return new UnhideIncidentTimelineEntryInteractor_Factory(incidentTimelineRepositoryProvider, getIncidentTimelineTokenInteractorProvider, incidentTimelineEntryMapperProvider);
  }

  /**
   * Needs the three dependencies in constructor order, and no provider is involved.
   */
  public static UnhideIncidentTimelineEntryInteractor newInstance(
      IncidentTimelineRepository incidentTimelineRepository,
      GetIncidentTimelineTokenInteractor getIncidentTimelineTokenInteractor,
      Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry> incidentTimelineEntryMapper) {
    return new UnhideIncidentTimelineEntryInteractor(incidentTimelineRepository, getIncidentTimelineTokenInteractor, incidentTimelineEntryMapper);
  }
}
