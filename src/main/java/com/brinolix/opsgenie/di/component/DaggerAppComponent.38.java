package com.brinolix.opsgenie.di.component;
import android.content.pm.PackageManager;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetDashboardSavedSearchesInteractor;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardConfigurationProvider;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardFragment;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardModule_DashboardFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardSubModule_DashboardEditSavedSearchesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemFragment;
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
import io.reactivex.subjects.PublishSubject;
import java.util.Map;

/**
 * Top-level holder for the component implementation classes. The nested dashboard scope depends on
 * fields of the app, authenticated and main-activity implementations.
 */
public final class DaggerAppComponent {

    /**
     * One instance per injected DashboardFragment. It sees the app, authenticated and
     * main-activity scopes, and adds the dashboard's own bindings on top of them.
     */
    private static final class DashboardFragmentSubcomponentImpl
            implements DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent {
        /**
         * A reference to this same object, kept alongside the parent references so that code
         * building child scopes can pass the current scope the same way it passes the parents.
         */
        private final DashboardFragmentSubcomponentImpl dashboardFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Holds the fragment instance that this scope was created for.
         */
        private Provider<DashboardFragment> instanceProvider;

        private Provider<DashboardConfigurationProvider>
                provideDashboardConfigurationProvider;

        private Provider<PackageManager> providePackageManagerProvider;

        private Provider<GetDashboardSavedSearchesInteractor>
                getDashboardSavedSearchesInteractorProvider;

        /**
         * A PublishSubject keeps no past values, so a subscriber only receives error messages
         * emitted after it subscribes.
         */
        private Provider<PublishSubject<String>>
                provideDashboardErrorMessagePublishSubjectProvider;

        /**
         * Reachable from the ViewModel map only through this scope. The main-activity entries in
         * that map point at the parent's providers.
         */
        private Provider<DashboardViewModel> dashboardViewModelProvider;

        /**
         * This is the only injector factory that this scope adds to the dispatching map; every
         * other entry comes from an enclosing scope.
         */
        private Provider<DashboardSubModule_DashboardEditSavedSearchesDialogFragment.DashboardEditSavedSearchesDialogFragmentSubcomponent.Factory>
                dashboardEditSavedSearchesDialogFragmentSubcomponentFactoryProvider;

        /**
         * The three enclosing scopes are stored before initialize runs, so they are not null if
         * initialize or anything it sets up reads them.
         */
        private DashboardFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                DashboardFragment instanceParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(instanceParam);
        }

          /**
           * Exposes four ViewModels from the main-activity scope plus DashboardViewModel from this
           * scope under one map. Listing the same key twice makes ImmutableMap.of throw
           * IllegalArgumentException. The providers are stored, not called, so no ViewModel is
           * created here.
           */
          private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>
                mapOfClassOfAndProviderOfViewModel() {
              // The key class must match what the paired provider produces. The raw casts remove
              // any type check, so a mismatch only shows up later as a ClassCastException where
              // the ViewModel is used.
              return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class,
                        (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider,
        MyProfileViewModel.class,
                        (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider,
        AnnouncementsViewModel.class,
                        (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider,
        SettingsViewModel.class,
                        (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider,
        DashboardViewModel.class,
                        (javax.inject.Provider) dashboardViewModelProvider);
        }

        /**
         * Each call wraps a newly built map in a new factory. Callers that need one shared factory
         * must keep the returned instance themselves.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Collects the injector factories of every enclosing scope plus this one, so that children
         * of the dashboard fragment can be injected through it. Of the 47 entries, 5 come from
         * services and receivers, 4 from app-level activities, 8 from authenticated activities and
         * 29 from main-activity fragments. Only the edit-saved-searches dialog factory belongs to
         * this scope. Each value is a provider, so no factory is built until a lookup asks for it.
         */
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
              // The 47 passed to builderWithExpectedSize is only a capacity hint and matches the
              // entry count below. Adding an entry without raising it still works but may resize.
              // Putting the same class key twice makes build() throw IllegalArgumentException.
              return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(OGFirebaseMessagingService.class, (javax.inject.Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (javax.inject.Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (javax.inject.Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (javax.inject.Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (javax.inject.Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (javax.inject.Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (javax.inject.Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (javax.inject.Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (javax.inject.Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (javax.inject.Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (javax.inject.Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (javax.inject.Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(DashboardEditSavedSearchesDialogFragment.class, (javax.inject.Provider) dashboardEditSavedSearchesDialogFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * Builds a fresh dispatcher, and with it a fresh factory map, on every call.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
              // The second map is empty, so every lookup is resolved by class through the map
              // above. A type that is not listed there gets no injector from this dispatcher.
              return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
        }
    }
}
