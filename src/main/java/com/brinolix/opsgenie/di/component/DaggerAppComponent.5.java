package com.brinolix.opsgenie.di.component;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease;
import com.brinolix.opsgenie.domain.interactor.quiethours.DisableQuietHoursInteractor;
import com.brinolix.opsgenie.domain.interactor.quiethours.DisableQuietHoursInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.quiethours.EnableQuietHoursInteractor;
import com.brinolix.opsgenie.domain.interactor.quiethours.EnableQuietHoursInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.quiethours.GetQuietHoursInteractor;
import com.brinolix.opsgenie.domain.interactor.quiethours.GetQuietHoursInteractor_Factory;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_ProvideRoomNameFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ProvideRoomNameFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ProvideRoomNameFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardFragment;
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
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_QuietHoursFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.add.AddEditQuietHourTimeRangeDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesFragment;
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsFragment;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallFragment;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity_MembersInjector;
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Needed for the raw Provider casts used when filling the injector maps and wiring view model
 * factories.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // One instance is created per create call on QuietHoursFragmentSubcomponentFactory. It is nested
  // under the main activity and authenticated scopes, and only ever gets to their bindings through
  // the held references.
  private static final class QuietHoursFragmentSubcomponentImpl implements MyProfileModule_QuietHoursFragment$app_prodRelease.QuietHoursFragmentSubcomponent {
    private Provider<GetQuietHoursInteractor> getQuietHoursInteractorProvider;

    private Provider<EnableQuietHoursInteractor> enableQuietHoursInteractorProvider;

    private Provider<DisableQuietHoursInteractor> disableQuietHoursInteractorProvider;

    private Provider<QuietHoursViewModel> quietHoursViewModelProvider;

    private Provider<QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease.AddEditQuietHourTimeRangeDialogFragmentSubcomponent.Factory> addEditQuietHourTimeRangeDialogFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference captured by the anonymous provider in initialize. That provider can then pass
     * this scope to each dialog subcomponent factory it creates.
     */
    private final QuietHoursFragmentSubcomponentImpl quietHoursFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private QuietHoursFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        QuietHoursFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


      // Must run after the three parent references are assigned. initialize reads
      // authenticatedComponentImpl and mainActivitySubcomponentImpl, and would throw
      // NullPointerException if they were still null.
      initialize(instanceParam);

    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Maps every class this fragment's injector can handle to its subcomponent factory provider:
      // 9 app-level types, 8 activities from the authenticated scope, 29 fragments from the main
      // activity scope and this scope's own AddEditQuietHourTimeRangeDialogFragment, 47 entries in
      // all. The expected size of 47 is only a capacity hint, so it should be kept equal to the
      // entry count. Putting the same class key in twice makes build() throw
      // IllegalArgumentException. The raw casts widen each typed factory provider to the map's
      // value type. They are why the class suppresses unchecked and rawtypes warnings.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(OGFirebaseMessagingService.class, (javax.inject.Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (javax.inject.Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (javax.inject.Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (javax.inject.Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (javax.inject.Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (javax.inject.Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (javax.inject.Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (javax.inject.Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (javax.inject.Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (javax.inject.Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (javax.inject.Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (javax.inject.Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(AddEditQuietHourTimeRangeDialogFragment.class, (javax.inject.Provider) addEditQuietHourTimeRangeDialogFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is always empty, so lookups go only through the class-keyed map above. A
      // child of QuietHoursFragment whose class is not in that map cannot be injected through this
      // injector.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QuietHoursFragment instanceParam) {
      // The three interactor providers all read the same quietHoursDataRepositoryProvider from the
      // authenticated scope. Whatever scoping that provider has therefore applies to all three.
      this.getQuietHoursInteractorProvider = GetQuietHoursInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.quietHoursDataRepositoryProvider);
      this.enableQuietHoursInteractorProvider = EnableQuietHoursInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.quietHoursDataRepositoryProvider);
      this.disableQuietHoursInteractorProvider = DisableQuietHoursInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.quietHoursDataRepositoryProvider);
      // Must come after the three interactor providers are assigned, because their current field
      // values are passed in here. Moving this line up would hand null providers to the view model
      // factory. The arguments follow the parameter order of QuietHoursViewModel_Factory.create.
      this.quietHoursViewModelProvider = QuietHoursViewModel_Factory.create(getQuietHoursInteractorProvider, enableQuietHoursInteractorProvider, disableQuietHoursInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultMyProfileAnalyticsTrackerProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
      // Each get() returns a new factory holding all four scope references. That lets the dialog
      // subcomponent reach bindings from the app, authenticated, main activity and quiet-hours
      // scopes.
      this.addEditQuietHourTimeRangeDialogFragmentSubcomponentFactoryProvider = new Provider<QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease.AddEditQuietHourTimeRangeDialogFragmentSubcomponent.Factory>() {
        @Override
        public QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease.AddEditQuietHourTimeRangeDialogFragmentSubcomponent.Factory get() {
          return new AddEditQuietHourTimeRangeDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, quietHoursFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * Sets the fragment's members. The fragment must not be null, because the member injectors
     * write straight into it.
     */
    @Override
    public void inject(QuietHoursFragment instance) {
      injectQuietHoursFragment(instance);
    }

    private QuietHoursFragment injectQuietHoursFragment(QuietHoursFragment instance) {
      // The logger is fetched from the authenticated-scope provider at injection time, not when
      // this subcomponent is built.
      QuietHoursFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      QuietHoursFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Builds a fresh map and dispatching injector on every injection. Nothing is cached between
      // fragments.
      QuietHoursFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Captures the three enclosing scopes so that each create call can build a quiet-hours
  // subcomponent wired to them.
  private static final class QuietHoursFragmentSubcomponentFactory implements MyProfileModule_QuietHoursFragment$app_prodRelease.QuietHoursFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private QuietHoursFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MyProfileModule_QuietHoursFragment$app_prodRelease.QuietHoursFragmentSubcomponent create(
        QuietHoursFragment instance) {
      // Throws NullPointerException on a null fragment before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new QuietHoursFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Captures only the app-level component, since this activity's subcomponent needs nothing from
  // narrower scopes.
  private static final class PushNavigationHandlerActivitySubcomponentFactory implements UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease.PushNavigationHandlerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PushNavigationHandlerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease.PushNavigationHandlerActivitySubcomponent create(
        PushNavigationHandlerActivity instance) {
      // Throws NullPointerException on a null activity before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new PushNavigationHandlerActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Only holds the app-level component, so everything injected here resolves without the
  // authenticated scope.
  private static final class PushNavigationHandlerActivitySubcomponentImpl implements UnauthenticatedActivityModule_PushNavigationHandlerActivity$app_prodRelease.PushNavigationHandlerActivitySubcomponent {
    private final PushNavigationHandlerActivitySubcomponentImpl pushNavigationHandlerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is not stored. Members are set later by inject.
     */
    private PushNavigationHandlerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PushNavigationHandlerActivity instanceParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PushNavigationHandlerActivity instance) {
      injectPushNavigationHandlerActivity(instance);
    }

    private PushNavigationHandlerActivity injectPushNavigationHandlerActivity(
        PushNavigationHandlerActivity instance) {
      // The two managers are fetched from app-level providers at injection time. The analytics
      // tracker comes from a direct method call instead.
      PushNavigationHandlerActivity_MembersInjector.injectNotificationActionManager(instance, appComponentImpl.notificationActionManagerImplProvider.get());
      PushNavigationHandlerActivity_MembersInjector.injectNotificationManager(instance, appComponentImpl.notificationManagerImplProvider.get());
      PushNavigationHandlerActivity_MembersInjector.injectNotificationAnalyticsTracker(instance, appComponentImpl.defaultNotificationAnalyticsTracker());
      return instance;
    }
  }

  // Nested under the IccSetupActivity scope. That gives the fragment access to that activity's
  // view model factory.
  private static final class ProvideRoomNameFragmentSubcomponentImpl implements IccSetupActivityModule_ProvideRoomNameFragment$app_prodRelease.ProvideRoomNameFragmentSubcomponent {
    private final ProvideRoomNameFragmentSubcomponentImpl provideRoomNameFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Members are set later by inject.
     */
    private ProvideRoomNameFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl,
        ProvideRoomNameFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.iccSetupActivitySubcomponentImpl = iccSetupActivitySubcomponentImpl;

    }

    @Override
    public void inject(ProvideRoomNameFragment instance) {
      injectProvideRoomNameFragment(instance);
    }

    private ProvideRoomNameFragment injectProvideRoomNameFragment(ProvideRoomNameFragment instance) {
      ProvideRoomNameFragment_MembersInjector.injectIccSetupAnalyticTracker(instance, authenticatedComponentImpl.defaultIccSetupAnalyticTracker());
      // The view model factory comes from the enclosing IccSetupActivity subcomponent, not from a
      // scope of this fragment's own.
      ProvideRoomNameFragment_MembersInjector.injectViewModelFactory(instance, iccSetupActivitySubcomponentImpl.savedStateViewModelFactory());
      return instance;
    }
  }
}
