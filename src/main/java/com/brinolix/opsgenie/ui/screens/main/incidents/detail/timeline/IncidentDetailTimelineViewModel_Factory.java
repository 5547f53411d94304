/*
 * Builds an IncidentDetailTimelineViewModel from an incident id, screen services, an analytics
 * tracker and a PublishSubject of IncidentDetailTabType. Its interactors read the timeline entries
 * and the timeline rights, and hide, unhide or delete entries. The factory stores one provider per
 * constructor argument and calls none of them at construction. get pulls a value from each of the
 * twelve providers and hands them to newInstance, which calls the constructor. Every get therefore
 * yields a new view model built from what the providers return at that moment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.RuntimeStorage;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineRightsInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.DeleteIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.HideIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.UnhideIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.manager.PiPManager;
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailTabType;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class IncidentDetailTimelineViewModel_Factory implements Factory<IncidentDetailTimelineViewModel> {
  /**
   * Provider<String> carries no qualifier, so the view model uses whichever unqualified String
   * binding the component holds as its incident id.
   */
  private final Provider<String> incidentIdProvider;

  private final Provider<PiPManager> pipManagerProvider;

  private final Provider<RuntimeStorage> runtimeStorageProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetIncidentTimelineRightsInteractor> getIncidentTimelineRightsInteractorProvider;

  private final Provider<HideIncidentTimelineEntryInteractor> hideIncidentTimelineEntryInteractorProvider;

  private final Provider<UnhideIncidentTimelineEntryInteractor> unhideIncidentTimelineEntryInteractorProvider;

  private final Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider;

  private final Provider<DeleteIncidentTimelineEntryInteractor> deleteIncidentTimelineEntryInteractorProvider;

  private final Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider;

  /**
   * A PublishSubject only passes on items emitted after a subscriber has subscribed. The view
   * model does not see IncidentDetailTabType values sent before it subscribes. Whether other
   * classes share this instance depends on how the binding is scoped.
   */
  private final Provider<PublishSubject<IncidentDetailTabType>> refreshDataPublishSubjectProvider;

  /**
   * The twelve providers arrive in constructor order. Each is generic over a distinct type, so
   * swapping two fails to compile instead of wiring the wrong dependency.
   */
  public IncidentDetailTimelineViewModel_Factory(Provider<String> incidentIdProvider,
      Provider<PiPManager> pipManagerProvider, Provider<RuntimeStorage> runtimeStorageProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<ResourceProvider> resourceProvider,
      Provider<GetIncidentTimelineRightsInteractor> getIncidentTimelineRightsInteractorProvider,
      Provider<HideIncidentTimelineEntryInteractor> hideIncidentTimelineEntryInteractorProvider,
      Provider<UnhideIncidentTimelineEntryInteractor> unhideIncidentTimelineEntryInteractorProvider,
      Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider,
      Provider<DeleteIncidentTimelineEntryInteractor> deleteIncidentTimelineEntryInteractorProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider,
      Provider<PublishSubject<IncidentDetailTabType>> refreshDataPublishSubjectProvider) {
    this.incidentIdProvider = incidentIdProvider;
    this.pipManagerProvider = pipManagerProvider;
    this.runtimeStorageProvider = runtimeStorageProvider;
    this.geniebarProvider = geniebarProvider;
    this.resourceProvider = resourceProvider;
    this.getIncidentTimelineRightsInteractorProvider = getIncidentTimelineRightsInteractorProvider;
    this.hideIncidentTimelineEntryInteractorProvider = hideIncidentTimelineEntryInteractorProvider;
    this.unhideIncidentTimelineEntryInteractorProvider = unhideIncidentTimelineEntryInteractorProvider;
    this.getIncidentTimelineEntriesInteractorProvider = getIncidentTimelineEntriesInteractorProvider;
    this.deleteIncidentTimelineEntryInteractorProvider = deleteIncidentTimelineEntryInteractorProvider;
    this.incidentsAnalyticsTrackerProvider = incidentsAnalyticsTrackerProvider;
    this.refreshDataPublishSubjectProvider = refreshDataPublishSubjectProvider;
  }

  @Override
  public IncidentDetailTimelineViewModel get() {
    // Java evaluates arguments left to right, so each of the twelve providers is asked exactly
    // once, in the order of the constructor's parameters. An exception from any provider stops
    // construction before the view model exists.
    return newInstance(incidentIdProvider.get(), pipManagerProvider.get(), runtimeStorageProvider.get(), geniebarProvider.get(), resourceProvider.get(), getIncidentTimelineRightsInteractorProvider.get(), hideIncidentTimelineEntryInteractorProvider.get(), unhideIncidentTimelineEntryInteractorProvider.get(), getIncidentTimelineEntriesInteractorProvider.get(), deleteIncidentTimelineEntryInteractorProvider.get(), incidentsAnalyticsTrackerProvider.get(), refreshDataPublishSubjectProvider.get());
  }

  /**
   * A static entry point that is equivalent to the constructor, with the same twelve providers in
   * the same order.
   */
  public static IncidentDetailTimelineViewModel_Factory create(
      Provider<String> incidentIdProvider, Provider<PiPManager> pipManagerProvider,
      Provider<RuntimeStorage> runtimeStorageProvider, Provider<GeniebarProvider> geniebarProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetIncidentTimelineRightsInteractor> getIncidentTimelineRightsInteractorProvider,
      Provider<HideIncidentTimelineEntryInteractor> hideIncidentTimelineEntryInteractorProvider,
      Provider<UnhideIncidentTimelineEntryInteractor> unhideIncidentTimelineEntryInteractorProvider,
      Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider,
      Provider<DeleteIncidentTimelineEntryInteractor> deleteIncidentTimelineEntryInteractorProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider,
      Provider<PublishSubject<IncidentDetailTabType>> refreshDataPublishSubjectProvider) {
    return new IncidentDetailTimelineViewModel_Factory(incidentIdProvider, pipManagerProvider, runtimeStorageProvider, geniebarProvider, resourceProvider, getIncidentTimelineRightsInteractorProvider, hideIncidentTimelineEntryInteractorProvider, unhideIncidentTimelineEntryInteractorProvider, getIncidentTimelineEntriesInteractorProvider, deleteIncidentTimelineEntryInteractorProvider, incidentsAnalyticsTrackerProvider, refreshDataPublishSubjectProvider);
  }

  /**
   * Used by get and by callers that already hold every dependency, so both paths reach the view
   * model through the same constructor call. Every parameter type is distinct, so a misplaced
   * argument is caught at compile time.
   */
  public static IncidentDetailTimelineViewModel newInstance(String incidentId, PiPManager pipManager,
      RuntimeStorage runtimeStorage, GeniebarProvider geniebarProvider,
      ResourceProvider resourceProvider,
      GetIncidentTimelineRightsInteractor getIncidentTimelineRightsInteractor,
      HideIncidentTimelineEntryInteractor hideIncidentTimelineEntryInteractor,
      UnhideIncidentTimelineEntryInteractor unhideIncidentTimelineEntryInteractor,
      GetIncidentTimelineEntriesInteractor getIncidentTimelineEntriesInteractor,
      DeleteIncidentTimelineEntryInteractor deleteIncidentTimelineEntryInteractor,
      IncidentsAnalyticsTracker incidentsAnalyticsTracker,
      PublishSubject<IncidentDetailTabType> refreshDataPublishSubject) {
    // Arguments are passed unchanged and in the same order, with no null check at this point.
    return new IncidentDetailTimelineViewModel(incidentId, pipManager, runtimeStorage, geniebarProvider, resourceProvider, getIncidentTimelineRightsInteractor, hideIncidentTimelineEntryInteractor, unhideIncidentTimelineEntryInteractor, getIncidentTimelineEntriesInteractor, deleteIncidentTimelineEntryInteractor, incidentsAnalyticsTracker, refreshDataPublishSubject);
  }
}
