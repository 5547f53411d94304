package com.brinolix.opsgenie.di.component;
import com.brinolix.opsgenie.authentication.DefaultLocalUserProvider;
import com.brinolix.opsgenie.authentication.DefaultLocalUserProvider_Factory;
import com.brinolix.opsgenie.base.external.logging.error.UserErrorEventLogger_Factory;
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieUserTracker;
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieUserTracker_Factory;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.data.remote.interceptor.ouath.DefaultOAuthTokenErrorHandler;
import com.brinolix.opsgenie.data.remote.interceptor.ouath.DefaultOAuthTokenErrorHandler_Factory;
import com.brinolix.opsgenie.data.repository.AlertDataRepository;
import com.brinolix.opsgenie.data.repository.AlertDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.AnnouncementDataRepository;
import com.brinolix.opsgenie.data.repository.AnnouncementDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.AutomationDataRepository;
import com.brinolix.opsgenie.data.repository.AutomationDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.ConferenceDataRepository;
import com.brinolix.opsgenie.data.repository.ConferenceDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.ConfigDataRepository;
import com.brinolix.opsgenie.data.repository.ConfigDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.DashboardDataRepository;
import com.brinolix.opsgenie.data.repository.DashboardDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.EntityRelationDataRepository;
import com.brinolix.opsgenie.data.repository.EntityRelationDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.EscalationDataRepository;
import com.brinolix.opsgenie.data.repository.EscalationDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.IncidentDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.IncidentTimelineDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.JiraDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.MobileSettingsDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.PostmortemDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.QuietHoursDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.SavedSearchDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.ScheduleDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.SecurityDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.ServiceDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.TeamDataRepository_Factory;
import com.brinolix.opsgenie.data.repository.UserDataRepository_Factory;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_CreateAlertActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_CreateIncidentActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_IccSetupActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_MainActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_OverrideActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_ReadOnlyActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_SwitchAccountActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_TwilioActivity;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule_ProvideAtlassianUserTrackingFactory;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule_ProvideGASv3TenantIdentifierFactory;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule_ProvideGASv3UserIdentifierFactory;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule_ProvideUIViewedEventAttributesFactory;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedNetworkModule;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedNetworkModule_ProvideRetrofitFactory;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedAtlassianIdentifiersModule;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedAtlassianIdentifiersModule_GetAtlassianAccountIdFactory;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedAtlassianIdentifiersModule_GetAtlassianCloudIdFactory;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedAtlassianIdentifiersModule_GetDataUsePolicyIdentifierFactory;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedAtlassianIdentifiersModule_GetJsmStatusFactory;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedOkHttpClientModule;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedOkHttpClientModule_ProvideAuthenticatedErrorHandlerInterceptorFactory;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedOkHttpClientModule_ProvideAuthenticatedParamsInterceptorFactory;
import com.brinolix.opsgenie.di.module.authenticated.internal.AuthenticatedOkHttpClientModule_ProvideOAuthTokenInterceptorFactory;
import com.brinolix.opsgenie.domain.interactor.alert.AckAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AckAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.AddResponderToAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AddResponderToAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.AssignAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.AssignAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.CloseAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.CloseAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.DeleteAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.DeleteAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.EscalateToNextInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.EscalateToNextInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.ExecuteAlertCustomActionInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.ExecuteAlertCustomActionInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.SnoozeAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.TakeOwnershipOfAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.UnAckAlertInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertPriorityInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.automation.ExecuteAutomationActionInteractor;
import com.brinolix.opsgenie.domain.interactor.automation.ExecuteAutomationActionInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.automation.GetAutomationActionInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.escalation.GetEscalationListInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.AddResponderToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddResponderToIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.AddStakeholderToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddStakeholderToIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.ChangeIncidentStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.ChangeIncidentStatusInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.DeleteIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.DeleteIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.ExecuteIncidentCustomActionInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.ExecuteIncidentCustomActionInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineTokenInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentPriorityInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithLocalAccountIdInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemTokenInteractor_Factory;
import com.brinolix.opsgenie.domain.manager.UserRightManagerImpl_Factory;
import com.brinolix.opsgenie.domain.util.DefaultAlertActionFilter;
import com.brinolix.opsgenie.domain.util.DefaultAlertActionFilter_Factory;
import com.brinolix.opsgenie.domain.util.DefaultIncidentActionFilter;
import com.brinolix.opsgenie.domain.util.DefaultIncidentActionFilter_Factory;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlowModule_ProvideAuthenticatedEventFlowFactory;
import com.brinolix.opsgenie.events.authenticated.DefaultAuthenticatedEventPublisher;
import com.brinolix.opsgenie.events.authenticated.DefaultAuthenticatedEventPublisher_Factory;
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.DefaultAlertActionsController;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.DefaultAlertActionsController_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.common.DefaultAlertsAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.main.alerts.common.DefaultAlertsAnalyticTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.DefaultAlertDetailAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.DefaultAlertDetailAnalyticTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.announcements.analytics.DefaultAnnouncementsAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.announcements.analytics.DefaultAnnouncementsAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.DefaultIccSetupAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.DefaultIccSetupAnalyticTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.DefaultTwilioAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.DefaultTwilioAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DefaultDashboardAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DefaultDashboardAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DefaultDirectoryAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DefaultDirectoryAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.DefaultIncidentActionsController;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.DefaultIncidentActionsController_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.DefaultIncidentsAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.DefaultIncidentsAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.mute.analytics.DefaultMuteAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.mute.analytics.DefaultMuteAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.DefaultMyProfileAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.DefaultMyProfileAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics.DefaultProfileAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics.DefaultProfileAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.services.analytics.DefaultServicesAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.services.analytics.DefaultServicesAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.settings.analytics.DefaultSettingsAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.settings.analytics.DefaultSettingsAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics.DefaultSwitchAccountAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics.DefaultSwitchAccountAnalyticsTracker_Factory;
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.DefaultSideMenuAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.DefaultSideMenuAnalyticsTracker_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Root dependency graph. The nested implementation holds one set of bindings per signed-in Account
 * and reaches shared bindings through appComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Object graph for one authenticated Account. Every provider wrapped in DoubleCheck yields one
   * instance for the life of this object. Every provider built only with a Factory's create yields
   * a new instance on each get(). Nothing here is shared with another AuthenticatedComponentImpl,
   * so two accounts never share a Retrofit client, repository or tracker.
   */
  private static final class AuthenticatedComponentImpl implements AuthenticatedComponent {
    /**
     * Every Provider field is null until initialize has run. A field read before then hands null
     * to whatever factory receives it.
     */
    private Provider<Account> accountProvider;
    private Provider<AckAlertInteractor> ackAlertInteractorProvider;
    private Provider<AddResponderToAlertInteractor> addResponderToAlertInteractorProvider;
    private Provider<AddResponderToIncidentInteractor> addResponderToIncidentInteractorProvider;
    private Provider<AddStakeholderToIncidentInteractor> addStakeholderToIncidentInteractorProvider;
    private Provider<AlertDataRepository> alertDataRepositoryProvider;
    private Provider<AnnouncementDataRepository> announcementDataRepositoryProvider;
    private Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider;
    private Provider<AssignAlertInteractor> assignAlertInteractorProvider;
    private Provider<AutomationDataRepository> automationDataRepositoryProvider;
    private Provider<ChangeIncidentStatusInteractor> changeIncidentStatusInteractorProvider;
    private Provider<CloseAlertInteractor> closeAlertInteractorProvider;
    private Provider<ConferenceDataRepository> conferenceDataRepositoryProvider;
    private Provider<ConfigDataRepository> configDataRepositoryProvider;
    private Provider<AuthenticatedActivityModule_CreateAlertActivity.CreateAlertActivitySubcomponent.Factory> createAlertActivitySubcomponentFactoryProvider;
    private Provider<AuthenticatedActivityModule_CreateIncidentActivity.CreateIncidentActivitySubcomponent.Factory> createIncidentActivitySubcomponentFactoryProvider;
    private Provider<DashboardDataRepository> dashboardDataRepositoryProvider;
    private Provider<DefaultAlertActionFilter> defaultAlertActionFilterProvider;
    private Provider<DefaultAlertActionsController> defaultAlertActionsControllerProvider;
    private Provider<DefaultAlertDetailAnalyticTracker> defaultAlertDetailAnalyticTrackerProvider;
    private Provider<DefaultAlertsAnalyticTracker> defaultAlertsAnalyticTrackerProvider;
    private Provider<DefaultAnnouncementsAnalyticsTracker> defaultAnnouncementsAnalyticsTrackerProvider;
    private Provider<DefaultAuthenticatedEventPublisher> defaultAuthenticatedEventPublisherProvider;
    private Provider<DefaultDashboardAnalyticsTracker> defaultDashboardAnalyticsTrackerProvider;
    private Provider<DefaultDirectoryAnalyticsTracker> defaultDirectoryAnalyticsTrackerProvider;
    private Provider<DefaultIccSetupAnalyticTracker> defaultIccSetupAnalyticTrackerProvider;
    private Provider<DefaultIncidentActionFilter> defaultIncidentActionFilterProvider;
    private Provider<DefaultIncidentActionsController> defaultIncidentActionsControllerProvider;
    private Provider<DefaultIncidentsAnalyticsTracker> defaultIncidentsAnalyticsTrackerProvider;
    private Provider<DefaultLocalUserProvider> defaultLocalUserProvider;
    private Provider<DefaultMuteAnalyticsTracker> defaultMuteAnalyticsTrackerProvider;
    private Provider<DefaultMyProfileAnalyticsTracker> defaultMyProfileAnalyticsTrackerProvider;
    private Provider<DefaultOAuthTokenErrorHandler> defaultOAuthTokenErrorHandlerProvider;
    private Provider<DefaultOpsgenieUserTracker> defaultOpsgenieUserTrackerProvider;
    private Provider<DefaultProfileAnalyticsTracker> defaultProfileAnalyticsTrackerProvider;
    private Provider<DefaultServicesAnalyticsTracker> defaultServicesAnalyticsTrackerProvider;
    private Provider<DefaultSettingsAnalyticsTracker> defaultSettingsAnalyticsTrackerProvider;
    private Provider<DefaultSideMenuAnalyticsTracker> defaultSideMenuAnalyticsTrackerProvider;
    private Provider<DefaultSwitchAccountAnalyticsTracker> defaultSwitchAccountAnalyticsTrackerProvider;
    private Provider<DefaultTwilioAnalyticsTracker> defaultTwilioAnalyticsTrackerProvider;
    private Provider<DeleteAlertInteractor> deleteAlertInteractorProvider;
    private Provider<DeleteIncidentInteractor> deleteIncidentInteractorProvider;
    private Provider<EntityRelationDataRepository> entityRelationDataRepositoryProvider;
    private Provider<EscalateToNextInteractor> escalateToNextInteractorProvider;
    private Provider<EscalationDataRepository> escalationDataRepositoryProvider;
    private Provider<ExecuteAlertCustomActionInteractor> executeAlertCustomActionInteractorProvider;
    private Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider;
    private Provider<ExecuteIncidentCustomActionInteractor> executeIncidentCustomActionInteractorProvider;
    private Provider<String> getAtlassianAccountIdProvider;

    /**
     * Wires every provider in dependency order. Each create call stores the provider reference it
     * is handed at that moment. A field read before its own assignment is passed as null, and the
     * failure only shows up later when get() is called. When reordering or adding lines, keep
     * every provider assigned above the first line that passes it on. The module parameters are
     * held by the factories and used each time a binding is produced.
     */
    private void initialize(final AuthenticatedNetworkModule authenticatedNetworkModuleParam,
        final AuthenticatedOkHttpClientModule authenticatedOkHttpClientModuleParam,
        final AuthenticatedAnalyticsModule authenticatedAnalyticsModuleParam,
        final AuthenticatedAtlassianIdentifiersModule authenticatedAtlassianIdentifiersModuleParam,
        final Account accountParam) {
      // The activity subcomponent factory providers do not capture any provider field. They can
      // come first, and they see the fully wired graph when get() runs after initialize. Each
      // get() builds a new factory bound to this component and the app component. Subcomponents
      // therefore share this component's scoped instances but get their own.
      this.mainActivitySubcomponentFactoryProvider = new Provider<AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl, authenticatedComponentImpl);
        }
      };
      this.createAlertActivitySubcomponentFactoryProvider = new Provider<AuthenticatedActivityModule_CreateAlertActivity.CreateAlertActivitySubcomponent.Factory>() {
        @Override
        public AuthenticatedActivityModule_CreateAlertActivity.CreateAlertActivitySubcomponent.Factory get() {
          return new CreateAlertActivitySubcomponentFactory(appComponentImpl, authenticatedComponentImpl);
        }
      };
      this.createIncidentActivitySubcomponentFactoryProvider = new Provider<AuthenticatedActivityModule_CreateIncidentActivity.CreateIncidentActivitySubcomponent.Factory>() {
        @Override
        public AuthenticatedActivityModule_CreateIncidentActivity.CreateIncidentActivitySubcomponent.Factory get() {
          return new CreateIncidentActivitySubcomponentFactory(appComponentImpl, authenticatedComponentImpl);
        }
      };
      this.overrideActivitySubcomponentFactoryProvider = new Provider<AuthenticatedActivityModule_OverrideActivity.OverrideActivitySubcomponent.Factory>() {
        @Override
        public AuthenticatedActivityModule_OverrideActivity.OverrideActivitySubcomponent.Factory get() {
          return new OverrideActivitySubcomponentFactory(appComponentImpl, authenticatedComponentImpl);
        }
      };
      this.twilioActivitySubcomponentFactoryProvider = new Provider<AuthenticatedActivityModule_TwilioActivity.TwilioActivitySubcomponent.Factory>() {
        @Override
        public AuthenticatedActivityModule_TwilioActivity.TwilioActivitySubcomponent.Factory get() {
          return new TwilioActivitySubcomponentFactory(appComponentImpl, authenticatedComponentImpl);
        }
      };
      this.iccSetupActivitySubcomponentFactoryProvider = new Provider<AuthenticatedActivityModule_IccSetupActivity.IccSetupActivitySubcomponent.Factory>() {
        @Override
        public AuthenticatedActivityModule_IccSetupActivity.IccSetupActivitySubcomponent.Factory get() {
          return new IccSetupActivitySubcomponentFactory(appComponentImpl, authenticatedComponentImpl);
        }
      };
      this.switchAccountActivitySubcomponentFactoryProvider = new Provider<AuthenticatedActivityModule_SwitchAccountActivity.SwitchAccountActivitySubcomponent.Factory>() {
        @Override
        public AuthenticatedActivityModule_SwitchAccountActivity.SwitchAccountActivitySubcomponent.Factory get() {
          return new SwitchAccountActivitySubcomponentFactory(appComponentImpl, authenticatedComponentImpl);
        }
      };
      this.readOnlyActivitySubcomponentFactoryProvider = new Provider<AuthenticatedActivityModule_ReadOnlyActivity.ReadOnlyActivitySubcomponent.Factory>() {
        @Override
        public AuthenticatedActivityModule_ReadOnlyActivity.ReadOnlyActivitySubcomponent.Factory get() {
          return new ReadOnlyActivitySubcomponentFactory(appComponentImpl, authenticatedComponentImpl);
        }
      };
      // Fixes the Account for this component's whole life. Every provider that takes
      // accountProvider sees this same object. Dagger's InstanceFactory rejects a null instance,
      // so a null accountParam fails here rather than at first use.
      this.accountProvider = InstanceFactory.create(accountParam);
      // Scoped, so the error handler, both interceptors, the Retrofit client, the user tracker and
      // the responder interactor all log through one logger instance.
      this.userErrorEventLoggerProvider = DoubleCheck.provider(UserErrorEventLogger_Factory.create(accountProvider));
      // Mixes this component's accountProvider with app-wide providers. The handler is bound to
      // this account and to shared scheduler, resource, lifecycle and authentication delegate
      // providers.
      this.defaultOAuthTokenErrorHandlerProvider = DoubleCheck.provider(DefaultOAuthTokenErrorHandler_Factory.create(accountProvider, appComponentImpl.provideMainSchedulerProvider, appComponentImpl.resourceProvider, appComponentImpl.provideGlobalLifecycleProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationDelegateProvider));
      // The raw casts to javax.inject.Provider let a provider of a concrete type be passed where
      // the factory's parameter names another type. They skip compile-time generic checks, so the
      // binding types must be kept compatible by hand.
      this.provideAuthenticatedParamsInterceptorProvider = DoubleCheck.provider(AuthenticatedOkHttpClientModule_ProvideAuthenticatedParamsInterceptorFactory.create(authenticatedOkHttpClientModuleParam, accountProvider, (javax.inject.Provider) appComponentImpl.defaultUserRealmStoreProvider));
      // Must follow defaultOAuthTokenErrorHandlerProvider and userErrorEventLoggerProvider. It
      // captures both references.
      this.provideOAuthTokenInterceptorProvider = DoubleCheck.provider(AuthenticatedOkHttpClientModule_ProvideOAuthTokenInterceptorFactory.create(authenticatedOkHttpClientModuleParam, appComponentImpl.resourceProvider, (javax.inject.Provider) userErrorEventLoggerProvider, (javax.inject.Provider) defaultOAuthTokenErrorHandlerProvider));
      // Login bindings are unscoped. Each get() on loginInteractorProvider builds a new
      // LoginInteractor with new sub-interactors.
      this.loginWithLocalAccountIdInteractorProvider = LoginWithLocalAccountIdInteractor_Factory.create(appComponentImpl.provideAuthApiProvider, (javax.inject.Provider) appComponentImpl.defaultOAuthStateStoreProvider, (javax.inject.Provider) appComponentImpl.defaultAccountProvider, (javax.inject.Provider) appComponentImpl.defaultLoginRepositoryFactoryProvider);
      this.loginWithPasswordOrTokenInteractorProvider = LoginWithPasswordOrTokenInteractor_Factory.create((javax.inject.Provider) appComponentImpl.defaultAccountProvider, (javax.inject.Provider) appComponentImpl.defaultLoginRepositoryFactoryProvider);
      this.anonymousLoginAnalyticTrackerProvider = AnonymousLoginAnalyticTracker_Factory.create((javax.inject.Provider) appComponentImpl.defaultOpsgenieAnonymousTrackerProvider);
      // Assigned after its three sub-providers so that none of them is captured as null.
      this.loginInteractorProvider = LoginInteractor_Factory.create((javax.inject.Provider) appComponentImpl.defaultUserRealmStoreProvider, loginWithLocalAccountIdInteractorProvider, loginWithPasswordOrTokenInteractorProvider, anonymousLoginAnalyticTrackerProvider);
      // Scoped interceptor that holds an unscoped loginInteractorProvider. The interceptor exists
      // once, but it gets a new LoginInteractor on every get() it makes. It reads
      // appComponentImpl.defaultAccountProvider, not this component's accountProvider.
      this.provideAuthenticatedErrorHandlerInterceptorProvider = DoubleCheck.provider(AuthenticatedOkHttpClientModule_ProvideAuthenticatedErrorHandlerInterceptorFactory.create(authenticatedOkHttpClientModuleParam, (javax.inject.Provider) appComponentImpl.defaultAccountProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationDelegateProvider, loginInteractorProvider, (javax.inject.Provider) userErrorEventLoggerProvider, (javax.inject.Provider) appComponentImpl.defaultUserRealmStoreProvider));
      // Must come after all three interceptor providers and the error handler, since it captures
      // every one of them. appComponentImpl.provideRetrofitProvider is the app-wide client.
      // this.provideRetrofitProvider is this account's own scoped client, and every data
      // repository below is built on it.
      this.provideRetrofitProvider = DoubleCheck.provider(AuthenticatedNetworkModule_ProvideRetrofitFactory.create(authenticatedNetworkModuleParam, accountProvider, appComponentImpl.provideOkHttpClientProvider, appComponentImpl.provideAuthApiProvider, appComponentImpl.provideRetrofitProvider, (javax.inject.Provider) userErrorEventLoggerProvider, (javax.inject.Provider) appComponentImpl.defaultOAuthStateStoreProvider, (javax.inject.Provider) defaultOAuthTokenErrorHandlerProvider, provideAuthenticatedParamsInterceptorProvider, provideOAuthTokenInterceptorProvider, provideAuthenticatedErrorHandlerInterceptorProvider));
      // Scoped, so the user-rights manager, the Atlassian identifier bindings and the alert
      // actions controller all read the same local user object.
      this.defaultLocalUserProvider = DoubleCheck.provider(DefaultLocalUserProvider_Factory.create(accountProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationStoreProvider));
      // Must precede defaultAlertActionFilterProvider and defaultIncidentActionFilterProvider.
      // Both capture this reference.
      this.userRightManagerImplProvider = DoubleCheck.provider(UserRightManagerImpl_Factory.create(defaultLocalUserProvider));
      // Unscoped, so it is recomputed on every get(). The user and tenant identifier providers and
      // the UI-viewed attributes each pull their own value rather than sharing one.
      this.getJsmStatusProvider = AuthenticatedAtlassianIdentifiersModule_GetJsmStatusFactory.create(authenticatedAtlassianIdentifiersModuleParam, accountProvider, (javax.inject.Provider) defaultLocalUserProvider, (javax.inject.Provider) appComponentImpl.defaultUserProvider, (javax.inject.Provider) appComponentImpl.defaultOpsgenieAnonymousTrackerProvider);
      this.getAtlassianAccountIdProvider = AuthenticatedAtlassianIdentifiersModule_GetAtlassianAccountIdFactory.create(authenticatedAtlassianIdentifiersModuleParam, accountProvider, (javax.inject.Provider) defaultLocalUserProvider, (javax.inject.Provider) appComponentImpl.defaultOpsgenieAnonymousTrackerProvider);
      // Needs getJsmStatusProvider and getAtlassianAccountIdProvider assigned first.
      this.provideGASv3UserIdentifierProvider = AuthenticatedAnalyticsModule_ProvideGASv3UserIdentifierFactory.create(authenticatedAnalyticsModuleParam, accountProvider, getJsmStatusProvider, getAtlassianAccountIdProvider);
      this.getAtlassianCloudIdProvider = AuthenticatedAtlassianIdentifiersModule_GetAtlassianCloudIdFactory.create(authenticatedAtlassianIdentifiersModuleParam, accountProvider, (javax.inject.Provider) defaultLocalUserProvider, (javax.inject.Provider) appComponentImpl.defaultOpsgenieAnonymousTrackerProvider);
      // Needs getAtlassianCloudIdProvider, which is assigned on the line above.
      this.provideGASv3TenantIdentifierProvider = AuthenticatedAnalyticsModule_ProvideGASv3TenantIdentifierFactory.create(authenticatedAnalyticsModuleParam, accountProvider, getJsmStatusProvider, getAtlassianCloudIdProvider);
      // Scoped, unlike the JSM status it depends on. After the first get(), this identifier keeps
      // its first value for the component's life.
      this.getDataUsePolicyIdentifierProvider = DoubleCheck.provider(AuthenticatedAtlassianIdentifiersModule_GetDataUsePolicyIdentifierFactory.create(authenticatedAtlassianIdentifiersModuleParam, getJsmStatusProvider, (javax.inject.Provider) defaultLocalUserProvider));
      // Scoped, so the user tracking object is built once. It takes its identifier providers and
      // the app-wide anonymous tracking provider at that point.
      this.provideAtlassianUserTrackingProvider = DoubleCheck.provider(AuthenticatedAnalyticsModule_ProvideAtlassianUserTrackingFactory.create(authenticatedAnalyticsModuleParam, appComponentImpl.provideAtlassianAnonymousTrackingProvider, provideGASv3UserIdentifierProvider, provideGASv3TenantIdentifierProvider, getDataUsePolicyIdentifierProvider));
      // Scoped, and every analytics tracker below wraps this one instance. Those trackers are
      // unscoped, so each get() creates a new tracker object around the same user tracker.
      this.defaultOpsgenieUserTrackerProvider = DoubleCheck.provider(DefaultOpsgenieUserTracker_Factory.create(provideAtlassianUserTrackingProvider, (javax.inject.Provider) userErrorEventLoggerProvider));
      // From here on, each repository is scoped and built on this account's Retrofit client. Every
      // interactor that asks for a repository gets the same instance.
      this.dashboardDataRepositoryProvider = DoubleCheck.provider(DashboardDataRepository_Factory.create(provideRetrofitProvider));
      this.userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create(provideRetrofitProvider));
      this.provideUIViewedEventAttributesProvider = AuthenticatedAnalyticsModule_ProvideUIViewedEventAttributesFactory.create(authenticatedAnalyticsModuleParam, accountProvider, getJsmStatusProvider, getAtlassianAccountIdProvider, getAtlassianCloudIdProvider);
      this.defaultSideMenuAnalyticsTrackerProvider = DefaultSideMenuAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      // Scoped, so the event flow created on the next line is tied to this one publisher.
      // Subscribers of the flow see only events published inside this component.
      this.defaultAuthenticatedEventPublisherProvider = DoubleCheck.provider(DefaultAuthenticatedEventPublisher_Factory.create());
      this.provideAuthenticatedEventFlowProvider = DoubleCheck.provider(AuthenticatedEventFlowModule_ProvideAuthenticatedEventFlowFactory.create(defaultAuthenticatedEventPublisherProvider));
      this.defaultMyProfileAnalyticsTrackerProvider = DefaultMyProfileAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.announcementDataRepositoryProvider = DoubleCheck.provider(AnnouncementDataRepository_Factory.create(provideRetrofitProvider));
      this.defaultAnnouncementsAnalyticsTrackerProvider = DefaultAnnouncementsAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.mobileSettingsDataRepositoryProvider = DoubleCheck.provider(MobileSettingsDataRepository_Factory.create(provideRetrofitProvider));
      this.defaultSettingsAnalyticsTrackerProvider = DefaultSettingsAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.scheduleDataRepositoryProvider = DoubleCheck.provider(ScheduleDataRepository_Factory.create(provideRetrofitProvider));
      this.defaultMuteAnalyticsTrackerProvider = DefaultMuteAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.defaultDashboardAnalyticsTrackerProvider = DefaultDashboardAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.savedSearchDataRepositoryProvider = DoubleCheck.provider(SavedSearchDataRepository_Factory.create(provideRetrofitProvider));
      // Takes the shared attachment helper from the app component as well as this account's
      // Retrofit client.
      this.alertDataRepositoryProvider = DoubleCheck.provider(AlertDataRepository_Factory.create(provideRetrofitProvider, appComponentImpl.attachmentHelperProvider));
      // Scoped filter built from the user-rights manager. Every alert interactor that takes it
      // checks actions against the same rules object.
      this.defaultAlertActionFilterProvider = DoubleCheck.provider(DefaultAlertActionFilter_Factory.create((javax.inject.Provider) userRightManagerImplProvider));
      // The alert interactors are unscoped. Each get() builds a new interactor, but all of them
      // share the scoped alert repository and action filter.
      this.ackAlertInteractorProvider = AckAlertInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider, (javax.inject.Provider) defaultAlertActionFilterProvider);
      this.unAckAlertInteractorProvider = UnAckAlertInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider, (javax.inject.Provider) defaultAlertActionFilterProvider);
      this.closeAlertInteractorProvider = CloseAlertInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider, (javax.inject.Provider) defaultAlertActionFilterProvider);
      this.snoozeAlertInteractorProvider = SnoozeAlertInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider, (javax.inject.Provider) defaultAlertActionFilterProvider);
      this.assignAlertInteractorProvider = AssignAlertInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider, (javax.inject.Provider) defaultAlertActionFilterProvider);
      this.deleteAlertInteractorProvider = DeleteAlertInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider, (javax.inject.Provider) defaultAlertActionFilterProvider);
      // Takes no action filter, unlike the other alert-state interactors above.
      this.escalateToNextInteractorProvider = EscalateToNextInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider);
      // Assigned here, right before its only consumer on the next line. Moving it below
      // getEscalationListInteractorProvider would hand that factory a null reference.
      this.escalationDataRepositoryProvider = DoubleCheck.provider(EscalationDataRepository_Factory.create(provideRetrofitProvider));
      this.getEscalationListInteractorProvider = GetEscalationListInteractor_Factory.create(escalationDataRepositoryProvider);
      this.takeOwnershipOfAlertInteractorProvider = TakeOwnershipOfAlertInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider, (javax.inject.Provider) defaultAlertActionFilterProvider);
      // Also takes the app-wide resource provider and the shared error logger, in addition to the
      // repository and filter.
      this.addResponderToAlertInteractorProvider = AddResponderToAlertInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) userErrorEventLoggerProvider, (javax.inject.Provider) defaultAlertActionFilterProvider);
      this.updateAlertPriorityInteractorProvider = UpdateAlertPriorityInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider, (javax.inject.Provider) defaultAlertActionFilterProvider);
      // Must precede the two automation interactors that capture it.
      this.automationDataRepositoryProvider = DoubleCheck.provider(AutomationDataRepository_Factory.create(provideRetrofitProvider));
      this.getAutomationActionInteractorProvider = GetAutomationActionInteractor_Factory.create(automationDataRepositoryProvider);
      this.executeAutomationActionInteractorProvider = ExecuteAutomationActionInteractor_Factory.create((javax.inject.Provider) automationDataRepositoryProvider);
      this.executeAlertCustomActionInteractorProvider = ExecuteAlertCustomActionInteractor_Factory.create((javax.inject.Provider) alertDataRepositoryProvider);
      // Must follow every interactor provider it lists, so it sits after the last of them. It is
      // unscoped, so each get() builds a new controller with a fresh set of interactors.
      this.defaultAlertActionsControllerProvider = DefaultAlertActionsController_Factory.create((javax.inject.Provider) defaultLocalUserProvider, (javax.inject.Provider) userErrorEventLoggerProvider, ackAlertInteractorProvider, unAckAlertInteractorProvider, closeAlertInteractorProvider, snoozeAlertInteractorProvider, assignAlertInteractorProvider, deleteAlertInteractorProvider, escalateToNextInteractorProvider, getEscalationListInteractorProvider, takeOwnershipOfAlertInteractorProvider, addResponderToAlertInteractorProvider, updateAlertPriorityInteractorProvider, getAutomationActionInteractorProvider, executeAutomationActionInteractorProvider, executeAlertCustomActionInteractorProvider);
      this.defaultAlertsAnalyticTrackerProvider = DefaultAlertsAnalyticTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.configDataRepositoryProvider = DoubleCheck.provider(ConfigDataRepository_Factory.create(provideRetrofitProvider));
      this.securityDataRepositoryProvider = DoubleCheck.provider(SecurityDataRepository_Factory.create(provideRetrofitProvider));
      this.defaultAlertDetailAnalyticTrackerProvider = DefaultAlertDetailAnalyticTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.conferenceDataRepositoryProvider = DoubleCheck.provider(ConferenceDataRepository_Factory.create(provideRetrofitProvider));
      this.teamDataRepositoryProvider = DoubleCheck.provider(TeamDataRepository_Factory.create(provideRetrofitProvider));
      // Scoped. All incident interactors, and the timeline token interactor further down, share
      // this one repository.
      this.incidentDataRepositoryProvider = DoubleCheck.provider(IncidentDataRepository_Factory.create(provideRetrofitProvider));
      // Separate from the alert filter, but built on the same user-rights manager.
      this.defaultIncidentActionFilterProvider = DoubleCheck.provider(DefaultIncidentActionFilter_Factory.create((javax.inject.Provider) userRightManagerImplProvider));
      // Of the incident interactors, only the status-change and priority-update interactors take
      // the action filter. The others get only the repository.
      this.deleteIncidentInteractorProvider = DeleteIncidentInteractor_Factory.create((javax.inject.Provider) incidentDataRepositoryProvider);
      this.changeIncidentStatusInteractorProvider = ChangeIncidentStatusInteractor_Factory.create((javax.inject.Provider) incidentDataRepositoryProvider, (javax.inject.Provider) defaultIncidentActionFilterProvider);
      this.addResponderToIncidentInteractorProvider = AddResponderToIncidentInteractor_Factory.create((javax.inject.Provider) incidentDataRepositoryProvider);
      this.updateIncidentPriorityInteractorProvider = UpdateIncidentPriorityInteractor_Factory.create((javax.inject.Provider) incidentDataRepositoryProvider, (javax.inject.Provider) defaultIncidentActionFilterProvider);
      this.addStakeholderToIncidentInteractorProvider = AddStakeholderToIncidentInteractor_Factory.create((javax.inject.Provider) incidentDataRepositoryProvider);
      this.executeIncidentCustomActionInteractorProvider = ExecuteIncidentCustomActionInteractor_Factory.create((javax.inject.Provider) incidentDataRepositoryProvider);
      // Must follow all six incident interactor providers it captures. It is unscoped, so a new
      // controller and new interactors are built on each get().
      this.defaultIncidentActionsControllerProvider = DefaultIncidentActionsController_Factory.create(deleteIncidentInteractorProvider, changeIncidentStatusInteractorProvider, addResponderToIncidentInteractorProvider, updateIncidentPriorityInteractorProvider, addStakeholderToIncidentInteractorProvider, executeIncidentCustomActionInteractorProvider);
      this.defaultIncidentsAnalyticsTrackerProvider = DefaultIncidentsAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.postmortemDataRepositoryProvider = DoubleCheck.provider(PostmortemDataRepository_Factory.create(provideRetrofitProvider));
      // Scoped, unlike most interactors, so the postmortem token interactor is created once per
      // component.
      this.getPostmortemTokenInteractorProvider = DoubleCheck.provider(GetPostmortemTokenInteractor_Factory.create(postmortemDataRepositoryProvider));
      this.incidentTimelineDataRepositoryProvider = DoubleCheck.provider(IncidentTimelineDataRepository_Factory.create(provideRetrofitProvider));
      // Scoped, and built from incidentDataRepositoryProvider rather than the timeline repository
      // assigned on the line above.
      this.getIncidentTimelineTokenInteractorProvider = DoubleCheck.provider(GetIncidentTimelineTokenInteractor_Factory.create((javax.inject.Provider) incidentDataRepositoryProvider));
      this.defaultServicesAnalyticsTrackerProvider = DefaultServicesAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.entityRelationDataRepositoryProvider = DoubleCheck.provider(EntityRelationDataRepository_Factory.create(provideRetrofitProvider));
      this.jiraDataRepositoryProvider = DoubleCheck.provider(JiraDataRepository_Factory.create(provideRetrofitProvider));
      this.defaultDirectoryAnalyticsTrackerProvider = DefaultDirectoryAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.defaultProfileAnalyticsTrackerProvider = DefaultProfileAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.quietHoursDataRepositoryProvider = DoubleCheck.provider(QuietHoursDataRepository_Factory.create(provideRetrofitProvider));
      this.serviceDataRepositoryProvider = DoubleCheck.provider(ServiceDataRepository_Factory.create(provideRetrofitProvider));
      // Every analytics tracker is unscoped and needs only defaultOpsgenieUserTrackerProvider. Any
      // of them can move as long as it stays below that assignment.
      this.defaultTwilioAnalyticsTrackerProvider = DefaultTwilioAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.defaultIccSetupAnalyticTrackerProvider = DefaultIccSetupAnalyticTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
      this.defaultSwitchAccountAnalyticsTrackerProvider = DefaultSwitchAccountAnalyticsTracker_Factory.create((javax.inject.Provider) defaultOpsgenieUserTrackerProvider);
    }

  }
}
