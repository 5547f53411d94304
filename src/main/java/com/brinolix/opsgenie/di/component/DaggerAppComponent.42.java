package com.brinolix.opsgenie.di.component;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.authentication.DefaultLocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.error.UserErrorEventLogger;
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieUserTracker;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedErrorHandlerInterceptor;
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedParamsInterceptor;
import com.brinolix.opsgenie.data.remote.interceptor.ouath.DefaultOAuthTokenErrorHandler;
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandlerInterceptor;
import com.brinolix.opsgenie.data.repository.EntityRelationDataRepository;
import com.brinolix.opsgenie.data.repository.EscalationDataRepository;
import com.brinolix.opsgenie.data.repository.IncidentDataRepository;
import com.brinolix.opsgenie.data.repository.IncidentTimelineDataRepository;
import com.brinolix.opsgenie.data.repository.JiraDataRepository;
import com.brinolix.opsgenie.data.repository.MobileSettingsDataRepository;
import com.brinolix.opsgenie.data.repository.PostmortemDataRepository;
import com.brinolix.opsgenie.data.repository.QuietHoursDataRepository;
import com.brinolix.opsgenie.data.repository.SavedSearchDataRepository;
import com.brinolix.opsgenie.data.repository.ScheduleDataRepository;
import com.brinolix.opsgenie.data.repository.SecurityDataRepository;
import com.brinolix.opsgenie.data.repository.ServiceDataRepository;
import com.brinolix.opsgenie.data.repository.TeamDataRepository;
import com.brinolix.opsgenie.data.repository.UserDataRepository;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_CreateAlertActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_CreateIncidentActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_IccSetupActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_MainActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_OverrideActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_ReadOnlyActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_SwitchAccountActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_TwilioActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedNetworkModule;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedAtlassianIdentifiersModule;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedOkHttpClientModule;
import com.brinolix.opsgenie.domain.interactor.alert.DeleteAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.EscalateToNextInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.ExecuteAlertCustomActionInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.SnoozeAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.TakeOwnershipOfAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.UnAckAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertPriorityInteractor;
import com.brinolix.opsgenie.domain.interactor.automation.ExecuteAutomationActionInteractor;
import com.brinolix.opsgenie.domain.interactor.automation.GetAutomationActionInteractor;
import com.brinolix.opsgenie.domain.interactor.escalation.GetEscalationListInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.DeleteIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.ExecuteIncidentCustomActionInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineTokenInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentPriorityInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithLocalAccountIdInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemTokenInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManagerImpl;
import com.brinolix.opsgenie.domain.model.JsmStatus;
import com.brinolix.opsgenie.domain.util.DefaultIncidentActionFilter;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlow;
import com.brinolix.opsgenie.events.authenticated.DefaultAuthenticatedEventPublisher;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.common.DefaultAlertsAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.DefaultAlertDetailAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.main.announcements.analytics.DefaultAnnouncementsAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.DefaultIccSetupAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.DefaultTwilioAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DefaultDashboardAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DefaultDirectoryAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.DefaultIncidentActionsController;
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.DefaultIncidentsAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.mute.analytics.DefaultMuteAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.DefaultMyProfileAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics.DefaultProfileAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity;
import com.brinolix.opsgenie.ui.screens.main.services.analytics.DefaultServicesAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.settings.analytics.DefaultSettingsAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics.DefaultSwitchAccountAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity;
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity;
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.DefaultSideMenuAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Holds the concrete Dagger component classes. The nested types depend on one another only through
 * the references they are handed when they are built.
 */
public final class DaggerAppComponent {

  /**
   * Component for the signed-in state. It keeps a reference to the parent AppComponentImpl, so it
   * can combine its own bindings with the app-wide ones, for example in the injector map below.
   */
  private static final class AuthenticatedComponentImpl implements AuthenticatedComponent {
    /**
     * Parent component. It must be set before any code here reads the parent's provider fields;
     * otherwise those reads fail with a NullPointerException.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Named reference to this same instance, so this component can be passed along by field name
     * like any other dependency.
     */
    private final AuthenticatedComponentImpl authenticatedComponentImpl = this;

    /**
     * The eight activity subcomponent factory providers, from here down to readOnly, are the
     * values this component adds to the injector map. An activity without an entry there cannot be
     * injected through that map.
     */
    private Provider<AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<AuthenticatedActivityModule_CreateAlertActivity.CreateAlertActivitySubcomponent.Factory> createAlertActivitySubcomponentFactoryProvider;

    private Provider<AuthenticatedActivityModule_CreateIncidentActivity.CreateIncidentActivitySubcomponent.Factory> createIncidentActivitySubcomponentFactoryProvider;

    private Provider<AuthenticatedActivityModule_OverrideActivity.OverrideActivitySubcomponent.Factory> overrideActivitySubcomponentFactoryProvider;

    private Provider<AuthenticatedActivityModule_TwilioActivity.TwilioActivitySubcomponent.Factory> twilioActivitySubcomponentFactoryProvider;

    private Provider<AuthenticatedActivityModule_IccSetupActivity.IccSetupActivitySubcomponent.Factory> iccSetupActivitySubcomponentFactoryProvider;

    private Provider<AuthenticatedActivityModule_SwitchAccountActivity.SwitchAccountActivitySubcomponent.Factory> switchAccountActivitySubcomponentFactoryProvider;

    private Provider<AuthenticatedActivityModule_ReadOnlyActivity.ReadOnlyActivitySubcomponent.Factory> readOnlyActivitySubcomponentFactoryProvider;

    /**
     * The provider fields below are not final and stay null until assigned. Anything that reads
     * them, such as the injector map or the tracker methods, must run after they are set.
     */
    private Provider<DefaultLocalUserProvider> defaultLocalUserProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<OAuthTokenErrorHandlerInterceptor> provideOAuthTokenInterceptorProvider;

    private Provider<SecurityDataRepository> securityDataRepositoryProvider;

    private Provider<UserDataRepository> userDataRepositoryProvider;

    private Provider<DefaultOAuthTokenErrorHandler> defaultOAuthTokenErrorHandlerProvider;

    private Provider<MobileSettingsDataRepository> mobileSettingsDataRepositoryProvider;

    /**
     * Two String bindings share this type, here and getAtlassianCloudIdProvider. Only the field
     * tells them apart, so swapping the two would still compile but would pass the wrong
     * identifier.
     */
    private Provider<String> getAtlassianAccountIdProvider;

    private Provider<LoginWithLocalAccountIdInteractor> loginWithLocalAccountIdInteractorProvider;

    private Provider<LoginWithPasswordOrTokenInteractor> loginWithPasswordOrTokenInteractorProvider;

    private Provider<LoginInteractor> loginInteractorProvider;

    private Provider<UserErrorEventLogger> userErrorEventLoggerProvider;

    private Provider<UserRightManagerImpl> userRightManagerImplProvider;

    private Provider<ServiceDataRepository> serviceDataRepositoryProvider;

    private Provider<DefaultIncidentActionFilter> defaultIncidentActionFilterProvider;

    private Provider<TeamDataRepository> teamDataRepositoryProvider;

    private Provider<EntityRelationDataRepository> entityRelationDataRepositoryProvider;

    private Provider<IncidentDataRepository> incidentDataRepositoryProvider;

    private Provider<DefaultIncidentActionsController> defaultIncidentActionsControllerProvider;

    private Provider<SavedSearchDataRepository> savedSearchDataRepositoryProvider;

    private Provider<EscalationDataRepository> escalationDataRepositoryProvider;

    private Provider<ScheduleDataRepository> scheduleDataRepositoryProvider;

    private Provider<GetAutomationActionInteractor> getAutomationActionInteractorProvider;

    private Provider<DefaultTwilioAnalyticsTracker> defaultTwilioAnalyticsTrackerProvider;

    /**
     * Second String binding; see getAtlassianAccountIdProvider.
     */
    private Provider<String> getAtlassianCloudIdProvider;

    private Provider<JiraDataRepository> jiraDataRepositoryProvider;

    private Provider<TakeOwnershipOfAlertInteractor> takeOwnershipOfAlertInteractorProvider;

    private Provider<UpdateAlertPriorityInteractor> updateAlertPriorityInteractorProvider;

    private Provider<UpdateIncidentPriorityInteractor> updateIncidentPriorityInteractorProvider;

    private Provider<IncidentTimelineDataRepository> incidentTimelineDataRepositoryProvider;

    private Provider<GetIncidentTimelineTokenInteractor> getIncidentTimelineTokenInteractorProvider;

    private Provider<DefaultIccSetupAnalyticTracker> defaultIccSetupAnalyticTrackerProvider;

    private Provider<DefaultSwitchAccountAnalyticsTracker> defaultSwitchAccountAnalyticsTrackerProvider;

    private Provider<DefaultSideMenuAnalyticsTracker> defaultSideMenuAnalyticsTrackerProvider;

    private Provider<JsmStatus> getJsmStatusProvider;

    private Provider<PostmortemDataRepository> postmortemDataRepositoryProvider;

    private Provider<GetPostmortemTokenInteractor> getPostmortemTokenInteractorProvider;

    private Provider<DefaultAnnouncementsAnalyticsTracker> defaultAnnouncementsAnalyticsTrackerProvider;

    private Provider<DefaultDashboardAnalyticsTracker> defaultDashboardAnalyticsTrackerProvider;

    private Provider<UnAckAlertInteractor> unAckAlertInteractorProvider;

    private Provider<SnoozeAlertInteractor> snoozeAlertInteractorProvider;

    private Provider<ExecuteAlertCustomActionInteractor> executeAlertCustomActionInteractorProvider;

    private Provider<DeleteAlertInteractor> deleteAlertInteractorProvider;

    private Provider<DefaultAlertDetailAnalyticTracker> defaultAlertDetailAnalyticTrackerProvider;

    /**
     * Attribute map for UI-viewed events. The type alone does not mark its purpose, so it must be
     * wired by this field and not matched by type.
     */
    private Provider<Map<String, Object>> provideUIViewedEventAttributesProvider;

    private Provider<DefaultAuthenticatedEventPublisher> defaultAuthenticatedEventPublisherProvider;

    private Provider<AuthenticatedEventFlow> provideAuthenticatedEventFlowProvider;

    private Provider<DefaultMuteAnalyticsTracker> defaultMuteAnalyticsTrackerProvider;

    private Provider<ExecuteIncidentCustomActionInteractor> executeIncidentCustomActionInteractorProvider;

    private Provider<GetEscalationListInteractor> getEscalationListInteractorProvider;

    private Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider;

    private Provider<DeleteIncidentInteractor> deleteIncidentInteractorProvider;

    private Provider<QuietHoursDataRepository> quietHoursDataRepositoryProvider;

    private Provider<DefaultProfileAnalyticsTracker> defaultProfileAnalyticsTrackerProvider;

    private Provider<DefaultMyProfileAnalyticsTracker> defaultMyProfileAnalyticsTrackerProvider;

    private Provider<DefaultServicesAnalyticsTracker> defaultServicesAnalyticsTrackerProvider;

    private Provider<EscalateToNextInteractor> escalateToNextInteractorProvider;

    private Provider<DefaultSettingsAnalyticsTracker> defaultSettingsAnalyticsTrackerProvider;

    private Provider<DefaultIncidentsAnalyticsTracker> defaultIncidentsAnalyticsTrackerProvider;

    private Provider<DefaultAlertsAnalyticTracker> defaultAlertsAnalyticTrackerProvider;

    private Provider<DefaultDirectoryAnalyticsTracker> defaultDirectoryAnalyticsTrackerProvider;

    /**
     * Tracking and identifier bindings used by the analytics setup. GASv3 tenant and user
     * identifiers are separate bindings and must not be interchanged.
     */
    private Provider<AtlassianUserTracking> provideAtlassianUserTrackingProvider;

    private Provider<GASv3TenantIdentifier> provideGASv3TenantIdentifierProvider;

    private Provider<DefaultOpsgenieUserTracker> defaultOpsgenieUserTrackerProvider;

    private Provider<UserIdentifier> provideGASv3UserIdentifierProvider;

    private Provider<DataUsePolicyIdentifier> getDataUsePolicyIdentifierProvider;

    /**
     * Interceptors for authenticated requests. Each has its own field, so the wiring decides which
     * one is used where.
     */
    private Provider<AuthenticatedParamsInterceptor> provideAuthenticatedParamsInterceptorProvider;

    private Provider<AuthenticatedErrorHandlerInterceptor> provideAuthenticatedErrorHandlerInterceptorProvider;

    /**
     * Private constructor; instances come only from within DaggerAppComponent. The Account passed
     * in becomes a bound instance for this component, alongside the four modules.
     */
    private AuthenticatedComponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedNetworkModule authenticatedNetworkModuleParam,
        AuthenticatedOkHttpClientModule authenticatedOkHttpClientModuleParam,
        AuthenticatedAnalyticsModule authenticatedAnalyticsModuleParam,
        AuthenticatedAtlassianIdentifiersModule authenticatedAtlassianIdentifiersModuleParam,
        Account accountParam) {
      // Assigned before initialize so that any wiring taken from the parent component sees a
      // non-null reference.
      this.appComponentImpl = appComponentImpl;
      // Builds every provider field in one pass. Until this returns, the fields are null, and the
      // map and tracker methods below must not be called.
      initialize(authenticatedNetworkModuleParam, authenticatedOkHttpClientModuleParam, authenticatedAnalyticsModuleParam, authenticatedAtlassianIdentifiersModuleParam, accountParam);
    }

    /**
     * Builds the class-to-injector-factory map that Android injection uses to look up how to
     * inject a given service, receiver or activity.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Seventeen entries: nine taken from the parent (one messaging service, four receivers and
      // four pre-login or routing activities) and eight from this component's activity factories.
      // The expected size is only a capacity hint, and a wrong count does not change the result.
      // ImmutableMap rejects null values with a NullPointerException, so every provider read here
      // must already be assigned. Duplicate class keys make build() throw
      // IllegalArgumentException, so a class must appear only once even if both components declare
      // it. The raw javax.inject.Provider casts make the differing factory types fit one value
      // type; they are unchecked, so a mismatched factory shows up only when it is used.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(17).put(OGFirebaseMessagingService.class, (javax.inject.Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (javax.inject.Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (javax.inject.Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (javax.inject.Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (javax.inject.Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (javax.inject.Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (javax.inject.Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (javax.inject.Provider) createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (javax.inject.Provider) createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (javax.inject.Provider) overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (javax.inject.Provider) twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (javax.inject.Provider) iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (javax.inject.Provider) switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (javax.inject.Provider) readOnlyActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new side-menu tracker on every call. Whether trackers share one user tracker
     * depends on how defaultOpsgenieUserTrackerProvider is scoped, not on this method. The same
     * holds for every tracker method below.
     */
    private DefaultSideMenuAnalyticsTracker defaultSideMenuAnalyticsTracker(
        ) {
      return new DefaultSideMenuAnalyticsTracker(defaultOpsgenieUserTrackerProvider.get());
    }

    /**
     * New alerts tracker per call; its user tracker comes from defaultOpsgenieUserTrackerProvider.
     */
    private DefaultAlertsAnalyticTracker defaultAlertsAnalyticTracker(
        ) {
      return new DefaultAlertsAnalyticTracker(defaultOpsgenieUserTrackerProvider.get());
    }

    /**
     * New incidents tracker per call; same user tracker source as the other trackers.
     */
    private DefaultIncidentsAnalyticsTracker defaultIncidentsAnalyticsTracker(
        ) {
      return new DefaultIncidentsAnalyticsTracker(defaultOpsgenieUserTrackerProvider.get());
    }

    /**
     * New directory tracker per call; same user tracker source.
     */
    private DefaultDirectoryAnalyticsTracker defaultDirectoryAnalyticsTracker(
        ) {
      return new DefaultDirectoryAnalyticsTracker(defaultOpsgenieUserTrackerProvider.get());
    }

    /**
     * New my-profile tracker per call. This is separate from the profile tracker, which has its
     * own provider field.
     */
    private DefaultMyProfileAnalyticsTracker defaultMyProfileAnalyticsTracker(
        ) {
      return new DefaultMyProfileAnalyticsTracker(defaultOpsgenieUserTrackerProvider.get());
    }

    /**
     * New services tracker per call; same user tracker source.
     */
    private DefaultServicesAnalyticsTracker defaultServicesAnalyticsTracker(
        ) {
      return new DefaultServicesAnalyticsTracker(defaultOpsgenieUserTrackerProvider.get());
    }

    /**
     * New announcements tracker per call; same user tracker source.
     */
    private DefaultAnnouncementsAnalyticsTracker defaultAnnouncementsAnalyticsTracker(
        ) {
      return new DefaultAnnouncementsAnalyticsTracker(defaultOpsgenieUserTrackerProvider.get());
    }

    /**
     * New Twilio tracker per call. A provider field of the same type exists as well, so callers
     * may get an instance from either path.
     */
    private DefaultTwilioAnalyticsTracker defaultTwilioAnalyticsTracker(
        ) {
      return new DefaultTwilioAnalyticsTracker(defaultOpsgenieUserTrackerProvider.get());
    }

    /**
     * New ICC setup tracker per call. As with Twilio, a provider field of this type also exists.
     */
    private DefaultIccSetupAnalyticTracker defaultIccSetupAnalyticTracker(
        ) {
      return new DefaultIccSetupAnalyticTracker(defaultOpsgenieUserTrackerProvider.get());
    }
  }
}
