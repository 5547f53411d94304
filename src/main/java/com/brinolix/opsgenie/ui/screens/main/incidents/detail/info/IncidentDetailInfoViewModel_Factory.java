/*
 * Assembles IncidentDetailInfoViewModel from nineteen dependencies. They are the incident id,
 * managers and storage, user and rights lookups, helpers for messages and resources, and the
 * incident actions controller. The rest are interactors for detail, chat channels, impacted
 * services and postmortems, an event publisher, an analytics tracker and two RxJava
 * PublishSubjects. get() draws one value from each provider in constructor order and passes them
 * through newInstance. No result is kept, so each get() returns a new view model; how the
 * dependencies themselves are shared is decided by each binding's scope.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.RuntimeStorage;
import com.brinolix.opsgenie.domain.interactor.conference.HasUserICCRightInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddImpactedServicesToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentChatChannelsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveImpactedServicesFromIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;
import com.brinolix.opsgenie.domain.manager.PiPManager;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.DefaultIncidentActionsController;
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailTabType;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailViewModel;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class IncidentDetailInfoViewModel_Factory implements Factory<IncidentDetailInfoViewModel> {
  /**
   * The id is bound by its plain String type here, so whichever provider is wired in decides which
   * incident id the view model receives.
   */
  private final Provider<String> incidentIdProvider;

  private final Provider<PiPManager> pipManagerProvider;

  private final Provider<RuntimeStorage> runtimeStorageProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Typed to the concrete DefaultIncidentActionsController rather than an interface.
   * DefaultIncidentActionsController_Factory in the actions package builds exactly this type.
   */
  private final Provider<DefaultIncidentActionsController> incidentActionsControllerProvider;

  /**
   * The ICC rights check comes from its own interactor, while UserRightManager is supplied
   * separately, so the view model receives both.
   */
  private final Provider<HasUserICCRightInteractor> hasUserICCRightInteractorProvider;

  private final Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider;

  private final Provider<GetIncidentChatChannelsInteractor> getIncidentChatChannelsInteractorProvider;

  /**
   * Adding and removing impacted services come from two separate interactors, each with its own
   * provider, so one binding can change without touching the other.
   */
  private final Provider<AddImpactedServicesToIncidentInteractor> addImpactedServicesToIncidentInteractorProvider;

  private final Provider<RemoveImpactedServicesFromIncidentInteractor> removeImpactedServicesFromIncidentInteractorProvider;

  /**
   * These field names drop the Get prefix of their types. postmortemIdInteractorProvider supplies
   * GetPostmortemIdInteractor, and postmortemInfoInteractorProvider supplies
   * GetPostmortemInfoInteractor.
   */
  private final Provider<GetPostmortemIdInteractor> postmortemIdInteractorProvider;

  private final Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider;

  /**
   * The event publisher and analytics tracker are passed to the view model like any other
   * dependency. This factory neither subscribes to nor calls them.
   */
  private final Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider;

  private final Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider;

  /**
   * The view model receives whatever PublishSubject this provider returns. Tab refresh items reach
   * it only if the code that emits them holds the same subject instance. A PublishSubject also
   * replays nothing emitted before a subscription.
   */
  private final Provider<PublishSubject<IncidentDetailTabType>> refreshDataPublishSubjectProvider;

  /**
   * The same rule as the refresh subject applies: ChildCommand items reach the view model only
   * through a subject instance shared with the sender, and only after it subscribes.
   */
  private final Provider<PublishSubject<IncidentDetailViewModel.ChildCommand>> childCommandPublishSubjectProvider;

  /**
   * Only stores the nineteen providers. None is called here, so binding failures appear at get()
   * time.
   */
  public IncidentDetailInfoViewModel_Factory(Provider<String> incidentIdProvider,
      Provider<PiPManager> pipManagerProvider, Provider<RuntimeStorage> runtimeStorageProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<ResourceProvider> resourceProvider,
      Provider<DefaultIncidentActionsController> incidentActionsControllerProvider,
      Provider<HasUserICCRightInteractor> hasUserICCRightInteractorProvider,
      Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider,
      Provider<GetIncidentChatChannelsInteractor> getIncidentChatChannelsInteractorProvider,
      Provider<AddImpactedServicesToIncidentInteractor> addImpactedServicesToIncidentInteractorProvider,
      Provider<RemoveImpactedServicesFromIncidentInteractor> removeImpactedServicesFromIncidentInteractorProvider,
      Provider<GetPostmortemIdInteractor> postmortemIdInteractorProvider,
      Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider,
      Provider<PublishSubject<IncidentDetailTabType>> refreshDataPublishSubjectProvider,
      Provider<PublishSubject<IncidentDetailViewModel.ChildCommand>> childCommandPublishSubjectProvider) {
    this.incidentIdProvider = incidentIdProvider;
    this.pipManagerProvider = pipManagerProvider;
    this.runtimeStorageProvider = runtimeStorageProvider;
    this.localUserProvider = localUserProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.geniebarProvider = geniebarProvider;
    this.resourceProvider = resourceProvider;
    this.incidentActionsControllerProvider = incidentActionsControllerProvider;
    this.hasUserICCRightInteractorProvider = hasUserICCRightInteractorProvider;
    this.getIncidentDetailInteractorProvider = getIncidentDetailInteractorProvider;
    this.getIncidentChatChannelsInteractorProvider = getIncidentChatChannelsInteractorProvider;
    this.addImpactedServicesToIncidentInteractorProvider = addImpactedServicesToIncidentInteractorProvider;
    this.removeImpactedServicesFromIncidentInteractorProvider = removeImpactedServicesFromIncidentInteractorProvider;
    this.postmortemIdInteractorProvider = postmortemIdInteractorProvider;
    this.postmortemInfoInteractorProvider = postmortemInfoInteractorProvider;
    this.authenticatedEventPublisherProvider = authenticatedEventPublisherProvider;
    this.incidentsAnalyticsTrackerProvider = incidentsAnalyticsTrackerProvider;
    this.refreshDataPublishSubjectProvider = refreshDataPublishSubjectProvider;
    this.childCommandPublishSubjectProvider = childCommandPublishSubjectProvider;
  }

  /**
   * There is no guard against repeated calls. Each call asks all nineteen providers again and
   * builds a separate view model.
   */
  @Override
  public IncidentDetailInfoViewModel get() {
    // Arguments are evaluated left to right, so the incident id provider is asked first and the
    // child command subject last. If any provider throws, the later ones are not called and no
    // view model is created.
    return newInstance(incidentIdProvider.get(), pipManagerProvider.get(), runtimeStorageProvider.get(), localUserProvider.get(), userRightManagerProvider.get(), geniebarProvider.get(), resourceProvider.get(), incidentActionsControllerProvider.get(), hasUserICCRightInteractorProvider.get(), getIncidentDetailInteractorProvider.get(), getIncidentChatChannelsInteractorProvider.get(), addImpactedServicesToIncidentInteractorProvider.get(), removeImpactedServicesFromIncidentInteractorProvider.get(), postmortemIdInteractorProvider.get(), postmortemInfoInteractorProvider.get(), authenticatedEventPublisherProvider.get(), incidentsAnalyticsTrackerProvider.get(), refreshDataPublishSubjectProvider.get(), childCommandPublishSubjectProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It performs no
   * validation, so a null provider fails only when get() reaches it.
   */
  public static IncidentDetailInfoViewModel_Factory create(Provider<String> incidentIdProvider,
      Provider<PiPManager> pipManagerProvider, Provider<RuntimeStorage> runtimeStorageProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<ResourceProvider> resourceProvider,
      Provider<DefaultIncidentActionsController> incidentActionsControllerProvider,
      Provider<HasUserICCRightInteractor> hasUserICCRightInteractorProvider,
      Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider,
      Provider<GetIncidentChatChannelsInteractor> getIncidentChatChannelsInteractorProvider,
      Provider<AddImpactedServicesToIncidentInteractor> addImpactedServicesToIncidentInteractorProvider,
      Provider<RemoveImpactedServicesFromIncidentInteractor> removeImpactedServicesFromIncidentInteractorProvider,
      Provider<GetPostmortemIdInteractor> postmortemIdInteractorProvider,
      Provider<GetPostmortemInfoInteractor> postmortemInfoInteractorProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider,
      Provider<PublishSubject<IncidentDetailTabType>> refreshDataPublishSubjectProvider,
      Provider<PublishSubject<IncidentDetailViewModel.ChildCommand>> childCommandPublishSubjectProvider) {
    return new IncidentDetailInfoViewModel_Factory(incidentIdProvider, pipManagerProvider, runtimeStorageProvider, localUserProvider, userRightManagerProvider, geniebarProvider, resourceProvider, incidentActionsControllerProvider, hasUserICCRightInteractorProvider, getIncidentDetailInteractorProvider, getIncidentChatChannelsInteractorProvider, addImpactedServicesToIncidentInteractorProvider, removeImpactedServicesFromIncidentInteractorProvider, postmortemIdInteractorProvider, postmortemInfoInteractorProvider, authenticatedEventPublisherProvider, incidentsAnalyticsTrackerProvider, refreshDataPublishSubjectProvider, childCommandPublishSubjectProvider);
  }

  /**
   * Accepts ready values so callers can build the view model without providers. This parameter
   * order must stay aligned with IncidentDetailInfoViewModel's constructor, along with the
   * constructor's, create()'s, the field list and the get() call. A new dependency needs a field,
   * a constructor and create() parameter, a get() argument and a newInstance() parameter.
   */
  public static IncidentDetailInfoViewModel newInstance(String incidentId, PiPManager pipManager,
      RuntimeStorage runtimeStorage, LocalUserProvider localUserProvider,
      UserRightManager userRightManager, GeniebarProvider geniebarProvider,
      ResourceProvider resourceProvider, DefaultIncidentActionsController incidentActionsController,
      HasUserICCRightInteractor hasUserICCRightInteractor,
      GetIncidentDetailInteractor getIncidentDetailInteractor,
      GetIncidentChatChannelsInteractor getIncidentChatChannelsInteractor,
      AddImpactedServicesToIncidentInteractor addImpactedServicesToIncidentInteractor,
      RemoveImpactedServicesFromIncidentInteractor removeImpactedServicesFromIncidentInteractor,
      GetPostmortemIdInteractor postmortemIdInteractor,
      GetPostmortemInfoInteractor postmortemInfoInteractor,
      AuthenticatedEventPublisher authenticatedEventPublisher,
      IncidentsAnalyticsTracker incidentsAnalyticsTracker,
      PublishSubject<IncidentDetailTabType> refreshDataPublishSubject,
      PublishSubject<IncidentDetailViewModel.ChildCommand> childCommandPublishSubject) {
    // The constructor receives the exact objects passed in; this method adds no copying, wrapping
    // or null checks.
    return new IncidentDetailInfoViewModel(incidentId, pipManager, runtimeStorage, localUserProvider, userRightManager, geniebarProvider, resourceProvider, incidentActionsController, hasUserICCRightInteractor, getIncidentDetailInteractor, getIncidentChatChannelsInteractor, addImpactedServicesToIncidentInteractor, removeImpactedServicesFromIncidentInteractor, postmortemIdInteractor, postmortemInfoInteractor, authenticatedEventPublisher, incidentsAnalyticsTracker, refreshDataPublishSubject, childCommandPublishSubject);
  }
}
