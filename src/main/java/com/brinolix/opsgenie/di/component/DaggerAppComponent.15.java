package com.brinolix.opsgenie.di.component;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_MainActivity;
import com.brinolix.opsgenie.domain.interactor.announcement.GetAnnouncementsInteractor;
import com.brinolix.opsgenie.domain.interactor.announcement.GetAnnouncementsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.announcement.MarkAnnouncementAsReadInteractor;
import com.brinolix.opsgenie.domain.interactor.announcement.MarkAnnouncementAsReadInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardOnCallDataInteractor;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardOnCallDataInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.dashboard.IsUserMutedInteractor;
import com.brinolix.opsgenie.domain.interactor.dashboard.IsUserMutedInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.login.LogoutInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LogoutInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.mobilesettings.UpdateSettingsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.UnmuteNotificationsInteractor_Factory;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivityModule_Companion_BindMainActivityAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsModule_AlertsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailModule_AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_AnnouncementsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardModule_DashboardFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryModule_DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsModule_IncidentsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkEntityDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteModule_MuteDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ContactMethodsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ForwardingsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_MyProfileFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_NotificationRulesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_NotificationSoundsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ProfileFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_QuietHoursFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemModule_PostmortemFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleModule_ScheduleFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesModule_ServiceDetailFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesModule_ServicesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsModule_SettingsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Dagger component whose nested classes wire the object graph. MainActivitySubcomponentImpl below
 * serves the main screen.
 */
public final class DaggerAppComponent {
  /**
   * Object graph for one MainActivity instance. Its bindings come from three levels: app-wide
   * providers in appComponentImpl, signed-in session providers in authenticatedComponentImpl, and
   * the activity itself. Every fragment subcomponent factory it exposes receives all three, so
   * fragments hosted here can reach bindings at any of those levels.
   */
  private static final class MainActivitySubcomponentImpl
      implements AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent {
    /**
     * Returns the exact MainActivity passed to initialize. Every binding that needs the activity
     * reaches it through this provider.
     */
    private Provider<MainActivity> instanceProvider;

    /**
     * The activity also serves as the GeniebarProvider. MainViewModel, AnnouncementsViewModel and
     * the settings view model all receive this provider, so their messages go through the same
     * activity.
     */
    private Provider<GeniebarProvider> bindMainActivityAsGeniebarProvider;

    private Provider<IsUserMutedInteractor> isUserMutedInteractorProvider;

    private Provider<GetDashboardOnCallDataInteractor> getDashboardOnCallDataInteractorProvider;

    private Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MyProfileViewModel> myProfileViewModelProvider;

    private Provider<GetAnnouncementsInteractor> getAnnouncementsInteractorProvider;

    private Provider<MarkAnnouncementAsReadInteractor> markAnnouncementAsReadInteractorProvider;

    private Provider<AnnouncementsViewModel> announcementsViewModelProvider;

    private Provider<LogoutInteractor> logoutInteractorProvider;

    /**
     * These fields are filled in initialize with anonymous providers. No fragment factory object
     * exists until get() is called on one of them.
     */
    private Provider<MuteModule_MuteDialogFragment$app_prodRelease.MuteDialogFragmentSubcomponent.Factory> muteDialogFragmentSubcomponentFactoryProvider;

    private Provider<DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

    private Provider<AlertsModule_AlertsFragment$app_prodRelease.AlertsFragmentSubcomponent.Factory> alertsFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.Factory> alertDetailFragmentSubcomponentFactoryProvider;

    private Provider<IncidentsModule_IncidentsFragment$app_prodRelease.IncidentsFragmentSubcomponent.Factory> incidentsFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentDetailFragment.IncidentDetailFragmentSubcomponent.Factory> incidentDetailFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentTimingsFragment.IncidentTimingsFragmentSubcomponent.Factory> incidentTimingsFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentRespondersFragment.IncidentRespondersFragmentSubcomponent.Factory> incidentRespondersFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentAssociatedAlertsFragment.IncidentAssociatedAlertsFragmentSubcomponent.Factory> incidentAssociatedAlertsFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent.Factory> incidentExtraPropertiesFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentStatusFragment.IncidentStatusFragmentSubcomponent.Factory> incidentStatusFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_JiraLinkedEntitiesFragment.JiraLinkedEntitiesFragmentSubcomponent.Factory> jiraLinkedEntitiesFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_JiraLinkEntityDialogFragment.JiraLinkEntityFragmentSubcomponent.Factory> jiraLinkEntityFragmentSubcomponentFactoryProvider;

    private Provider<PostmortemModule_PostmortemFragment.PostmortemFragmentSubcomponent.Factory> postmortemFragmentSubcomponentFactoryProvider;

    private Provider<DirectoryModule_DirectoryFragment.DirectoryFragmentSubcomponent.Factory> directoryFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_MyProfileFragment$app_prodRelease.MyProfileFragmentSubcomponent.Factory> myProfileFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_ContactMethodsFragment$app_prodRelease.ContactMethodsFragmentSubcomponent.Factory> contactMethodsFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent.Factory> forwardingsFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_NotificationRulesFragment$app_prodRelease.NotificationRulesFragmentSubcomponent.Factory> notificationRulesFragmentSubcomponentFactoryProvider;

    private Provider<AnnouncementsModule_AnnouncementsFragment$app_prodRelease.AnnouncementsFragmentSubcomponent.Factory> announcementsFragmentSubcomponentFactoryProvider;

    private Provider<AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent.Factory> announcementDetailFragmentSubcomponentFactoryProvider;

    // Creates the activity-scoped providers and the fragment subcomponent factories.
    private void initialize(final MainActivity instanceParam) {
      // This must run first, because almost every later step depends on the activity, either
      // directly or through bindMainActivityAsGeniebarProvider. Dagger's InstanceFactory rejects a
      // null instance, so a null activity fails here rather than when a binding is first
      // requested.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // Order rule for the whole method: each create(...) captures the provider objects it is
      // given at call time. Any field passed as an argument must therefore already be assigned. If
      // a line moves below its first use, the factory receives null instead of a provider, and the
      // failure shows up only when that object is requested.
      this.bindMainActivityAsGeniebarProvider = MainActivityModule_Companion_BindMainActivityAsGeniebarProviderFactory.create(instanceProvider);
      // This interactor and the next one both read the same dashboardDataRepositoryProvider field.
      // The raw casts on this and later lines change only the static type; the same provider
      // objects are passed through.
      this.isUserMutedInteractorProvider = IsUserMutedInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.dashboardDataRepositoryProvider);
      this.getDashboardOnCallDataInteractorProvider = GetDashboardOnCallDataInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.dashboardDataRepositoryProvider);
      // This must precede mainViewModelProvider, which takes it as an argument. It depends only on
      // the user data repository from the session component.
      this.unmuteNotificationsInteractorProvider = UnmuteNotificationsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // This is built only from app-wide providers and uses nothing from the session component.
      // MainViewModel is its only consumer in this method.
      this.addMobileDestinationInteractorProvider = AddMobileDestinationInteractor_Factory.create(appComponentImpl.provideAuthenticatedRetrofitCreatorProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationStoreProvider, (javax.inject.Provider) appComponentImpl.appManagerImplProvider, (javax.inject.Provider) appComponentImpl.deviceManagerImplProvider, (javax.inject.Provider) appComponentImpl.notificationChannelManagerImplProvider, appComponentImpl.provideFirebaseMessagingProvider, (javax.inject.Provider) appComponentImpl.defaultNotificationAnalyticsTrackerProvider);
      // This is the end of the main-screen chain. It consumes the providers from the five steps
      // above plus the GeniebarProvider binding. Arguments are matched by position to
      // MainViewModel's constructor, so their order cannot be rearranged freely. No caching
      // wrapper is applied here, so each get() builds a new MainViewModel.
      this.mainViewModelProvider = MainViewModel_Factory.create(authenticatedComponentImpl.accountProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultOpsgenieUserTrackerProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationStoreProvider, (javax.inject.Provider) authenticatedComponentImpl.userErrorEventLoggerProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) appComponentImpl.devicePreferencesDataRepositoryProvider, isUserMutedInteractorProvider, getDashboardOnCallDataInteractorProvider, (javax.inject.Provider) appComponentImpl.notificationActionManagerImplProvider, (javax.inject.Provider) appComponentImpl.notificationSoundManagerImplProvider, unmuteNotificationsInteractorProvider, addMobileDestinationInteractorProvider, authenticatedComponentImpl.provideUIViewedEventAttributesProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultSideMenuAnalyticsTrackerProvider, authenticatedComponentImpl.provideAuthenticatedEventFlowProvider, (javax.inject.Provider) appComponentImpl.permissionManagerImplProvider, bindMainActivityAsGeniebarProvider);
      // This needs no provider created earlier in this method, so its position among these steps
      // is free.
      this.myProfileViewModelProvider = MyProfileViewModel_Factory.create((javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultMyProfileAnalyticsTrackerProvider, (javax.inject.Provider) appComponentImpl.defaultTransitionConfigProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider);
      this.getAnnouncementsInteractorProvider = GetAnnouncementsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.announcementDataRepositoryProvider);
      this.markAnnouncementAsReadInteractorProvider = MarkAnnouncementAsReadInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.announcementDataRepositoryProvider);
      // The initial state comes from a module method with no inputs, so it does not depend on any
      // other binding. The call must follow the two announcement interactors and the Geniebar
      // binding it consumes.
      this.announcementsViewModelProvider = AnnouncementsViewModel_Factory.create(AnnouncementsModule_Companion_ProvideInitialStateFactory.create(), bindMainActivityAsGeniebarProvider, getAnnouncementsInteractorProvider, markAnnouncementAsReadInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAnnouncementsAnalyticsTrackerProvider);
      // This must precede settingsViewModelProvider, which takes it as an argument.
      this.logoutInteractorProvider = LogoutInteractor_Factory.create((javax.inject.Provider) appComponentImpl.defaultAuthenticationStoreProvider, (javax.inject.Provider) appComponentImpl.defaultLoginRepositoryFactoryProvider);
      // This must also precede settingsViewModelProvider, which takes it as an argument. It
      // combines the account, the authentication store and the mobile settings repository.
      this.updateSettingsInteractorProvider = UpdateSettingsInteractor_Factory.create(authenticatedComponentImpl.accountProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationStoreProvider, (javax.inject.Provider) authenticatedComponentImpl.mobileSettingsDataRepositoryProvider);
      // This consumes logoutInteractorProvider and updateSettingsInteractorProvider from the two
      // lines above. Like the main and announcements view models, it reports through the
      // activity's Geniebar binding.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(authenticatedComponentImpl.accountProvider, (javax.inject.Provider) appComponentImpl.piPManagerImplProvider, (javax.inject.Provider) appComponentImpl.deviceManagerImplProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, logoutInteractorProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, updateSettingsInteractorProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationDelegateProvider, (javax.inject.Provider) appComponentImpl.preferenceDataManagerProvider, appComponentImpl.provideAppLockProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultSettingsAnalyticsTrackerProvider, appComponentImpl.provideLocalAuthExtProvider, appComponentImpl.provideDevicePolicyProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAuthenticatedEventPublisherProvider, bindMainActivityAsGeniebarProvider);
      // Each fragment factory provider is an anonymous class whose get() allocates a new factory
      // on every call; nothing is cached. The fields appComponentImpl, authenticatedComponentImpl
      // and mainActivitySubcomponentImpl are read when get() runs, not when initialize runs.
      this.scheduleFragmentSubcomponentFactoryProvider = new Provider<ScheduleModule_ScheduleFragment$app_prodRelease.ScheduleFragmentSubcomponent.Factory>() {
        @Override
        public ScheduleModule_ScheduleFragment$app_prodRelease.ScheduleFragmentSubcomponent.Factory get() {
          // Passing this subcomponent gives the fragment's subcomponent access to activity-level
          // bindings in addition to the app and session ones.
          return new ScheduleFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.muteDialogFragmentSubcomponentFactoryProvider = new Provider<MuteModule_MuteDialogFragment$app_prodRelease.MuteDialogFragmentSubcomponent.Factory>() {
        @Override
        public MuteModule_MuteDialogFragment$app_prodRelease.MuteDialogFragmentSubcomponent.Factory get() {
          return new MuteDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.dashboardFragmentSubcomponentFactoryProvider = new Provider<DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent.Factory>() {
        @Override
        public DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent.Factory get() {
          return new DashboardFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.alertsFragmentSubcomponentFactoryProvider = new Provider<AlertsModule_AlertsFragment$app_prodRelease.AlertsFragmentSubcomponent.Factory>() {
        @Override
        public AlertsModule_AlertsFragment$app_prodRelease.AlertsFragmentSubcomponent.Factory get() {
          return new AlertsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.alertDetailFragmentSubcomponentFactoryProvider = new Provider<AlertDetailModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.Factory>() {
        @Override
        public AlertDetailModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.Factory get() {
          return new AlertDetailFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.incidentsFragmentSubcomponentFactoryProvider = new Provider<IncidentsModule_IncidentsFragment$app_prodRelease.IncidentsFragmentSubcomponent.Factory>() {
        @Override
        public IncidentsModule_IncidentsFragment$app_prodRelease.IncidentsFragmentSubcomponent.Factory get() {
          return new IncidentsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.incidentDetailFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailModule_IncidentDetailFragment.IncidentDetailFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailModule_IncidentDetailFragment.IncidentDetailFragmentSubcomponent.Factory get() {
          return new IncidentDetailFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.incidentTimingsFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailModule_IncidentTimingsFragment.IncidentTimingsFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailModule_IncidentTimingsFragment.IncidentTimingsFragmentSubcomponent.Factory get() {
          return new IncidentTimingsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.incidentRespondersFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailModule_IncidentRespondersFragment.IncidentRespondersFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailModule_IncidentRespondersFragment.IncidentRespondersFragmentSubcomponent.Factory get() {
          return new IncidentRespondersFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailModule_IncidentAssociatedAlertsFragment.IncidentAssociatedAlertsFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailModule_IncidentAssociatedAlertsFragment.IncidentAssociatedAlertsFragmentSubcomponent.Factory get() {
          return new IncidentAssociatedAlertsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.incidentExtraPropertiesFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent.Factory get() {
          return new IncidentExtraPropertiesFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.incidentStatusFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailModule_IncidentStatusFragment.IncidentStatusFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailModule_IncidentStatusFragment.IncidentStatusFragmentSubcomponent.Factory get() {
          return new IncidentStatusFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailModule_JiraLinkedEntitiesFragment.JiraLinkedEntitiesFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailModule_JiraLinkedEntitiesFragment.JiraLinkedEntitiesFragmentSubcomponent.Factory get() {
          return new JiraLinkedEntitiesFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.jiraLinkEntityFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailModule_JiraLinkEntityDialogFragment.JiraLinkEntityFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailModule_JiraLinkEntityDialogFragment.JiraLinkEntityFragmentSubcomponent.Factory get() {
          return new JiraLinkEntityFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.postmortemFragmentSubcomponentFactoryProvider = new Provider<PostmortemModule_PostmortemFragment.PostmortemFragmentSubcomponent.Factory>() {
        @Override
        public PostmortemModule_PostmortemFragment.PostmortemFragmentSubcomponent.Factory get() {
          return new PostmortemFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.whoIsOnCallFragmentSubcomponentFactoryProvider = new Provider<WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease.WhoIsOnCallFragmentSubcomponent.Factory>() {
        @Override
        public WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease.WhoIsOnCallFragmentSubcomponent.Factory get() {
          return new WhoIsOnCallFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.directoryFragmentSubcomponentFactoryProvider = new Provider<DirectoryModule_DirectoryFragment.DirectoryFragmentSubcomponent.Factory>() {
        @Override
        public DirectoryModule_DirectoryFragment.DirectoryFragmentSubcomponent.Factory get() {
          return new DirectoryFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.myProfileFragmentSubcomponentFactoryProvider = new Provider<MyProfileModule_MyProfileFragment$app_prodRelease.MyProfileFragmentSubcomponent.Factory>() {
        @Override
        public MyProfileModule_MyProfileFragment$app_prodRelease.MyProfileFragmentSubcomponent.Factory get() {
          return new MyProfileFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.contactMethodsFragmentSubcomponentFactoryProvider = new Provider<MyProfileModule_ContactMethodsFragment$app_prodRelease.ContactMethodsFragmentSubcomponent.Factory>() {
        @Override
        public MyProfileModule_ContactMethodsFragment$app_prodRelease.ContactMethodsFragmentSubcomponent.Factory get() {
          return new ContactMethodsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.forwardingsFragmentSubcomponentFactoryProvider = new Provider<MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent.Factory>() {
        @Override
        public MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent.Factory get() {
          return new ForwardingsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.notificationRulesFragmentSubcomponentFactoryProvider = new Provider<MyProfileModule_NotificationRulesFragment$app_prodRelease.NotificationRulesFragmentSubcomponent.Factory>() {
        @Override
        public MyProfileModule_NotificationRulesFragment$app_prodRelease.NotificationRulesFragmentSubcomponent.Factory get() {
          return new NotificationRulesFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.notificationSoundsFragmentSubcomponentFactoryProvider = new Provider<MyProfileModule_NotificationSoundsFragment$app_prodRelease.NotificationSoundsFragmentSubcomponent.Factory>() {
        @Override
        public MyProfileModule_NotificationSoundsFragment$app_prodRelease.NotificationSoundsFragmentSubcomponent.Factory get() {
          return new NotificationSoundsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.profileFragmentSubcomponentFactoryProvider = new Provider<MyProfileModule_ProfileFragment$app_prodRelease.ProfileFragmentSubcomponent.Factory>() {
        @Override
        public MyProfileModule_ProfileFragment$app_prodRelease.ProfileFragmentSubcomponent.Factory get() {
          return new ProfileFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.quietHoursFragmentSubcomponentFactoryProvider = new Provider<MyProfileModule_QuietHoursFragment$app_prodRelease.QuietHoursFragmentSubcomponent.Factory>() {
        @Override
        public MyProfileModule_QuietHoursFragment$app_prodRelease.QuietHoursFragmentSubcomponent.Factory get() {
          return new QuietHoursFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.servicesFragmentSubcomponentFactoryProvider = new Provider<ServicesModule_ServicesFragment$app_prodRelease.ServicesFragmentSubcomponent.Factory>() {
        @Override
        public ServicesModule_ServicesFragment$app_prodRelease.ServicesFragmentSubcomponent.Factory get() {
          return new ServicesFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.serviceDetailFragmentSubcomponentFactoryProvider = new Provider<ServicesModule_ServiceDetailFragment$app_prodRelease.ServiceDetailFragmentSubcomponent.Factory>() {
        @Override
        public ServicesModule_ServiceDetailFragment$app_prodRelease.ServiceDetailFragmentSubcomponent.Factory get() {
          return new ServiceDetailFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.announcementsFragmentSubcomponentFactoryProvider = new Provider<AnnouncementsModule_AnnouncementsFragment$app_prodRelease.AnnouncementsFragmentSubcomponent.Factory>() {
        @Override
        public AnnouncementsModule_AnnouncementsFragment$app_prodRelease.AnnouncementsFragmentSubcomponent.Factory get() {
          return new AnnouncementsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.announcementDetailFragmentSubcomponentFactoryProvider = new Provider<AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent.Factory>() {
        @Override
        public AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent.Factory get() {
          return new AnnouncementDetailFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      // None of the fragment factory providers reads another, so their order relative to each
      // other does not matter. They only need to follow the outer components being available when
      // get() is eventually called.
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsModule_SettingsFragment$app_prodRelease.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsModule_SettingsFragment$app_prodRelease.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl);
        }
      };
    }

  }
}
