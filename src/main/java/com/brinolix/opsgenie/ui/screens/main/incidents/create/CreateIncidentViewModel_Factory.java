/*
 * Builds CreateIncidentViewModel instances from values drawn from javax.inject providers plus a
 * SavedStateHandle that the caller passes in for each request. create wraps the eleven providers
 * in a factory object. get pulls one value from each provider on every call and forwards them to
 * newInstance. newInstance calls the view model constructor directly with all twelve arguments.
 * The providers are kept for the factory's lifetime and read only inside get, so each view model
 * receives whatever the providers return at that moment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.CreateIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetConferenceCallsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentEmailNotificationTemplates;
import com.brinolix.opsgenie.domain.interactor.service.GetServicesAudiencesInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher;
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker;

import javax.inject.Provider;

public final class CreateIncidentViewModel_Factory {
  private final Provider<CreateIncidentState> initialStateProvider;

  /**
   * Has the same type as the email template id provider below, so the two are told apart only by
   * their position in the constructor and in create; passing them in the wrong order still
   * compiles and silently swaps the two ids.
   */
  private final Provider<String> initialConferenceBridgeIdProvider;

  /**
   * Must come after the conference bridge id provider everywhere it is passed; see the note above
   * that field.
   */
  private final Provider<String> initialEmailNotificationTemplateIdProvider;

  private final Provider<GetIncidentEmailNotificationTemplates> getIncidentEmailNotificationTemplatesProvider;

  private final Provider<GetServicesAudiencesInteractor> getServicesAudiencesInteractorProvider;

  private final Provider<GetConferenceCallsInteractor> conferenceCallsInteractorProvider;

  private final Provider<CreateIncidentInteractor> createIncidentInteractorProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider;

  private final Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs. The
   * parameter order is the order newInstance expects, minus the SavedStateHandle.
   */
  public CreateIncidentViewModel_Factory(Provider<CreateIncidentState> initialStateProvider,
      Provider<String> initialConferenceBridgeIdProvider,
      Provider<String> initialEmailNotificationTemplateIdProvider,
      Provider<GetIncidentEmailNotificationTemplates> getIncidentEmailNotificationTemplatesProvider,
      Provider<GetServicesAudiencesInteractor> getServicesAudiencesInteractorProvider,
      Provider<GetConferenceCallsInteractor> conferenceCallsInteractorProvider,
      Provider<CreateIncidentInteractor> createIncidentInteractorProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.initialConferenceBridgeIdProvider = initialConferenceBridgeIdProvider;
    this.initialEmailNotificationTemplateIdProvider = initialEmailNotificationTemplateIdProvider;
    this.getIncidentEmailNotificationTemplatesProvider = getIncidentEmailNotificationTemplatesProvider;
    this.getServicesAudiencesInteractorProvider = getServicesAudiencesInteractorProvider;
    this.conferenceCallsInteractorProvider = conferenceCallsInteractorProvider;
    this.createIncidentInteractorProvider = createIncidentInteractorProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.incidentsAnalyticsTrackerProvider = incidentsAnalyticsTrackerProvider;
    this.authenticatedEventPublisherProvider = authenticatedEventPublisherProvider;
    this.geniebarProvider = geniebarProvider;
  }

  /**
   * Resolves every provider once per call, in field order, and passes the given handle as the
   * second constructor argument. For example, two calls with different handles give two view
   * models, and each gets its own get() result from every provider. Whether those results are
   * shared objects depends on how each provider is bound.
   */
  public CreateIncidentViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(initialStateProvider.get(), savedStateHandle, initialConferenceBridgeIdProvider.get(), initialEmailNotificationTemplateIdProvider.get(), getIncidentEmailNotificationTemplatesProvider.get(), getServicesAudiencesInteractorProvider.get(), conferenceCallsInteractorProvider.get(), createIncidentInteractorProvider.get(), userRightManagerProvider.get(), incidentsAnalyticsTrackerProvider.get(), authenticatedEventPublisherProvider.get(), geniebarProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eleven providers in the same
   * order.
   */
  public static CreateIncidentViewModel_Factory create(
      Provider<CreateIncidentState> initialStateProvider,
      Provider<String> initialConferenceBridgeIdProvider,
      Provider<String> initialEmailNotificationTemplateIdProvider,
      Provider<GetIncidentEmailNotificationTemplates> getIncidentEmailNotificationTemplatesProvider,
      Provider<GetServicesAudiencesInteractor> getServicesAudiencesInteractorProvider,
      Provider<GetConferenceCallsInteractor> conferenceCallsInteractorProvider,
      Provider<CreateIncidentInteractor> createIncidentInteractorProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new CreateIncidentViewModel_Factory(initialStateProvider, initialConferenceBridgeIdProvider, initialEmailNotificationTemplateIdProvider, getIncidentEmailNotificationTemplatesProvider, getServicesAudiencesInteractorProvider, conferenceCallsInteractorProvider, createIncidentInteractorProvider, userRightManagerProvider, incidentsAnalyticsTrackerProvider, authenticatedEventPublisherProvider, geniebarProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds resolved values can build the
   * view model directly. The argument order mirrors the CreateIncidentViewModel constructor, with
   * initialState first and savedStateHandle second.
   */
  public static CreateIncidentViewModel newInstance(CreateIncidentState initialState,
      SavedStateHandle savedStateHandle, String initialConferenceBridgeId,
      String initialEmailNotificationTemplateId,
      GetIncidentEmailNotificationTemplates getIncidentEmailNotificationTemplates,
      GetServicesAudiencesInteractor getServicesAudiencesInteractor,
      GetConferenceCallsInteractor conferenceCallsInteractor,
      CreateIncidentInteractor createIncidentInteractor, UserRightManager userRightManager,
      IncidentsAnalyticsTracker incidentsAnalyticsTracker,
      AuthenticatedEventPublisher authenticatedEventPublisher, GeniebarProvider geniebarProvider) {
    return new CreateIncidentViewModel(initialState, savedStateHandle, initialConferenceBridgeId, initialEmailNotificationTemplateId, getIncidentEmailNotificationTemplates, getServicesAudiencesInteractor, conferenceCallsInteractor, createIncidentInteractor, userRightManager, incidentsAnalyticsTracker, authenticatedEventPublisher, geniebarProvider);
  }
}
