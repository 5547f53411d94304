package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_MainActivity;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivityModule_Companion_ProvideAppSwitcherFactory;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsModule_AlertsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailModule_AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_AnnouncementsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardFragment;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardModule_DashboardFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryModule_DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsModule_IncidentsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkEntityDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteModule_MuteDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ContactMethodsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ForwardingsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_MyProfileFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_NotificationRulesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_NotificationSoundsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ProfileFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemModule_PostmortemFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesFragment;
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsFragment;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallFragment;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity;
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerAppComponent {
  /**
   * Injection graph for one MainActivity instance. It keeps its two parent components, so the map
   * below can combine bindings from the app-wide, authenticated and activity levels. That lets
   * fragments hosted in MainActivity be injected without asking the parents separately.
   */
  private static final class MainActivitySubcomponentImpl implements AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent {
    /**
     * Parent graphs are held only as references and never replaced after construction. Bindings
     * they own, such as the application and the service, receiver and activity factories, are read
     * through them on demand.
     */
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    /**
     * The ViewModel and fragment factory providers are not final and are only set by initialize.
     * Until it returns they are null, and the map builders below must not be used.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MyProfileViewModel> myProfileViewModelProvider;

    private Provider<AnnouncementsViewModel> announcementsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * One factory provider per fragment type hosted in this activity. Each must also appear once
     * in the injector map below, or that fragment cannot be injected through this activity.
     */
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

    private Provider<MuteModule_MuteDialogFragment$app_prodRelease.MuteDialogFragmentSubcomponent.Factory> muteDialogFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_MyProfileFragment$app_prodRelease.MyProfileFragmentSubcomponent.Factory> myProfileFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_ProfileFragment$app_prodRelease.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_NotificationSoundsFragment$app_prodRelease.NotificationSoundsFragmentSubcomponent.Factory> notificationSoundsFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_NotificationRulesFragment$app_prodRelease.NotificationRulesFragmentSubcomponent.Factory> notificationRulesFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent.Factory> forwardingsFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_ContactMethodsFragment$app_prodRelease.ContactMethodsFragmentSubcomponent.Factory> contactMethodsFragmentSubcomponentFactoryProvider;

    private Provider<AnnouncementsModule_AnnouncementsFragment$app_prodRelease.AnnouncementsFragmentSubcomponent.Factory> announcementsFragmentSubcomponentFactoryProvider;

    private Provider<AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent.Factory> announcementDetailFragmentSubcomponentFactoryProvider;

    /**
     * Both parent references are assigned before initialize runs. Any step inside it that reaches
     * the app or authenticated component therefore sees set fields. Swapping these lines would
     * expose null parents to initialize.
     */
    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl, MainActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;

      initialize(instanceParam);

    }

    /**
     * Maps each ViewModel class to the provider that creates it; only these four classes are
     * listed. ImmutableMap.of rejects null keys and values, so calling this while any of the four
     * providers is still unset throws NullPointerException rather than yielding a partial map. A
     * repeated key would throw IllegalArgumentException. The raw (Provider) casts are needed
     * because Java generics are invariant: a Provider<MainViewModel> is not a Provider<ViewModel>,
     * even though every value it yields is a ViewModel.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, MyProfileViewModel.class, (Provider) myProfileViewModelProvider, AnnouncementsViewModel.class, (Provider) announcementsViewModelProvider, SettingsViewModel.class, (Provider) settingsViewModelProvider);
    }

    /**
     * Each call builds a fresh map and a fresh factory, so nothing is cached between calls. A
     * ViewModel class can only be created if it appears in the four-entry map above.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Looks up an injector factory for each type this activity's graph can inject: 9 entries come
     * from the app component (5 services and receivers, 4 activities), 8 activities come from the
     * authenticated component, and 29 fragments come from this subcomponent, giving the expected
     * size of 46. The size is only a sizing hint, so a wrong number costs capacity, not
     * correctness, but keep it in step when adding or removing an entry. build() throws
     * IllegalArgumentException if the same class is put twice, so a type must be listed once here
     * even if more than one level could serve it. A null provider value makes put() throw
     * NullPointerException, so this must not be called before initialize has assigned every field
     * it reads.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(46).put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (Provider) scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (Provider) muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (Provider) alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (Provider) alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (Provider) incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (Provider) incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (Provider) incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (Provider) incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (Provider) incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (Provider) incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (Provider) incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (Provider) jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (Provider) jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (Provider) postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (Provider) whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (Provider) directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (Provider) myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (Provider) contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (Provider) forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (Provider) notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (Provider) notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (Provider) quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (Provider) servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (Provider) serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (Provider) announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (Provider) announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each call rebuilds the 46-entry map, so a caller that injects often should hold on to the
     * returned injector.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, for factories keyed by class name, is always empty here. All lookups go
      // through the class-keyed map. dagger.android matches on the instance's exact runtime class
      // name, so a subclass of a listed type needs its own entry.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private AppSwitcher appSwitcher() {
      // The tracking value is fetched from its provider at each call rather than stored in a
      // field. Each AppSwitcher request therefore sees whatever that provider currently returns.
      return MainActivityModule_Companion_ProvideAppSwitcherFactory.provideAppSwitcher(appComponentImpl.application, appComponentImpl.provideAtlassianAnonymousTrackingProvider.get());
    }

  }
}
