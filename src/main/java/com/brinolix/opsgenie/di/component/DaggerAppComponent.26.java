package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveExtraPropertyFromIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveExtraPropertyFromIncidentInteractor_Factory;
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
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardFragment;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_IncidentListFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesModule_Companion_ProvideIncidentIdFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesModule_IncidentAddEditExtraPropertyFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit.IncidentAddEditExtraPropertyFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.list.IncidentListFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.list.IncidentListFragment_MembersInjector;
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
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // Injects one IncidentListFragment. It keeps only the incidents fragment subcomponent, because
  // that is the only parent its injection reads from. The other parents and the instance are
  // accepted by the constructor but not stored.
  private static final class IncidentListFragmentSubcomponentImpl implements IncidentsSubModule_IncidentListFragment$app_prodRelease.IncidentListFragmentSubcomponent {
    private final IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl;

    private IncidentListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl,
        IncidentListFragment instance) {
      // This reference must be set before inject() runs, because the view model factory is read
      // through it.
      this.incidentsFragmentSubcomponentImpl = incidentsFragmentSubcomponentImpl;

    }

    @Override
    public void inject(IncidentListFragment instance) {
      injectIncidentListFragment(instance);
    }

    private IncidentListFragment injectIncidentListFragment(IncidentListFragment instance) {
      // The factory comes from the enclosing incidents subcomponent, not from this one. It is
      // requested again on every injection, so a list fragment that is injected twice gets
      // whatever that method returns each time.
      IncidentListFragment_MembersInjector.injectViewModelFactory(instance, incidentsFragmentSubcomponentImpl.savedStateViewModelFactory());
      return instance;
    }
  }

  // Creates one list-fragment subcomponent per fragment instance. It keeps the full parent chain
  // so each new subcomponent is built against the same app, authenticated, main-activity and
  // incidents scopes.
  private static final class IncidentListFragmentSubcomponentFactory implements IncidentsSubModule_IncidentListFragment$app_prodRelease.IncidentListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl;

    private IncidentListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentsFragmentSubcomponentImpl = incidentsFragmentSubcomponentImpl;
    }

    @Override
    public IncidentsSubModule_IncidentListFragment$app_prodRelease.IncidentListFragmentSubcomponent create(IncidentListFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new IncidentListFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentsFragmentSubcomponentImpl, instance);
    }
  }

  // Creates one extra-properties subcomponent per fragment instance. It is bound to the three
  // parent scopes captured at construction.
  private static final class IncidentExtraPropertiesFragmentSubcomponentFactory implements IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private IncidentExtraPropertiesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent create(IncidentExtraPropertiesFragment instance) {
      // A null fragment fails here, before initialize() wraps it in InstanceFactory.
      Preconditions.checkNotNull(instance);
      return new IncidentExtraPropertiesFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Subcomponent for a single IncidentExtraPropertiesFragment. It owns the providers for that
  // fragment's view model and for the add/edit child fragment's subcomponent factory.
  private static final class IncidentExtraPropertiesFragmentSubcomponentImpl implements IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent {
    /**
     * This self-reference lets the anonymous provider in initialize() pass this subcomponent as
     * the parent of the add/edit factory.
     */
    private final IncidentExtraPropertiesFragmentSubcomponentImpl incidentExtraPropertiesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The providers below stay null until initialize() runs from the constructor. Nothing should
     * read them earlier.
     */
    private Provider<IncidentExtraPropertiesFragment> instanceProvider;

    private Provider<String> provideIncidentIdProvider;

    private Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider;

    private Provider<RemoveExtraPropertyFromIncidentInteractor> removeExtraPropertyFromIncidentInteractorProvider;

    private Provider<IncidentExtraPropertiesViewModel> incidentExtraPropertiesViewModelProvider;

    private Provider<IncidentExtraPropertiesModule_IncidentAddEditExtraPropertyFragment.IncidentAddEditExtraPropertyFragmentSubcomponent.Factory> incidentAddEditExtraPropertyFragmentSubcomponentFactoryProvider;

    private IncidentExtraPropertiesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentExtraPropertiesFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      // This must come after the three parent fields are assigned, because initialize() reads
      // providers from authenticatedComponentImpl and mainActivitySubcomponentImpl.
      initialize(instanceParam);

    }

    /**
     * Builds a fresh five-entry map on every call. Four view models come from the main-activity
     * subcomponent and the extra-properties one comes from this subcomponent. Adding a duplicate
     * class key makes ImmutableMap.of throw IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, IncidentExtraPropertiesViewModel.class, (javax.inject.Provider) incidentExtraPropertiesViewModelProvider);
    }

    /**
     * A new ViewModelFactory is created per call over the map above. Each injection therefore gets
     * its own factory instance, although the underlying providers are shared.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Injector map across every scope this fragment can see. It holds app-wide services, receivers
     * and entry activities, then authenticated activities, then main-activity fragments, then the
     * add/edit fragment owned by this subcomponent.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The 47 is only a sizing hint and matches the 47 entries put here: 9 app-level, 8
      // authenticated, 29 main-activity and 1 local. Putting the same class twice makes build()
      // throw IllegalArgumentException, so a new screen must be keyed once.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(OGFirebaseMessagingService.class, (javax.inject.Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (javax.inject.Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (javax.inject.Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (javax.inject.Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (javax.inject.Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (javax.inject.Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (javax.inject.Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (javax.inject.Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (javax.inject.Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (javax.inject.Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (javax.inject.Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (javax.inject.Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(IncidentAddEditExtraPropertyFragment.class, (javax.inject.Provider) incidentAddEditExtraPropertyFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Rebuilt on every call, so each injection gets a new dispatcher over a new map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the string-keyed injector map. It is empty, so lookups go only
      // through the class-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The order matters: each provider below is used by one created later.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IncidentExtraPropertiesFragment instanceParam) {
      // The fragment is wrapped so the incident id can be read from it lazily. The instance is
      // non-null here because the factory already checked it.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The incident id is derived from this fragment instance, so each extra-properties fragment
      // gets its own subcomponent and its own id.
      this.provideIncidentIdProvider = IncidentExtraPropertiesModule_Companion_ProvideIncidentIdFactory.create(instanceProvider);
      // Both interactors read the authenticated component's incident repository provider. They
      // therefore depend on the same repository binding, rather than on one created for this
      // subcomponent.
      this.getIncidentDetailInteractorProvider = GetIncidentDetailInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentActionFilterProvider);
      this.removeExtraPropertyFromIncidentInteractorProvider = RemoveExtraPropertyFromIncidentInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      // The arguments must stay in the order the view model factory expects: initial state,
      // incident id, main activity as genie bar, user rights, then the get and remove interactors.
      // The initial state depends on nothing in this graph.
      this.incidentExtraPropertiesViewModelProvider = IncidentExtraPropertiesViewModel_Factory.create(IncidentExtraPropertiesModule_Companion_ProvideInitialStateFactory.create(), provideIncidentIdProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, getIncidentDetailInteractorProvider, removeExtraPropertyFromIncidentInteractorProvider);
      // Every get() returns a new factory. Each factory is tied to this subcomponent, so an
      // add/edit fragment sees this fragment's bindings, including its incident id.
      this.incidentAddEditExtraPropertyFragmentSubcomponentFactoryProvider = new Provider<IncidentExtraPropertiesModule_IncidentAddEditExtraPropertyFragment.IncidentAddEditExtraPropertyFragmentSubcomponent.Factory>() {
        @Override
        public IncidentExtraPropertiesModule_IncidentAddEditExtraPropertyFragment.IncidentAddEditExtraPropertyFragmentSubcomponent.Factory get() {
          return new IncidentAddEditExtraPropertyFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentExtraPropertiesFragmentSubcomponentImpl);
        }};
    }

    /**
     * Entry point for member injection. The returned instance from the helper is discarded.
     */
    @Override
    public void inject(IncidentExtraPropertiesFragment instance) {
      injectIncidentExtraPropertiesFragment(instance);
    }

    /**
     * Sets the three injected members on the fragment. Calling this twice replaces them with new
     * factory and dispatcher instances.
     */
    private IncidentExtraPropertiesFragment injectIncidentExtraPropertiesFragment(IncidentExtraPropertiesFragment instance) {
      // The logger is resolved with get() at injection time, not wrapped in a provider.
      IncidentExtraPropertiesFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      IncidentExtraPropertiesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The dispatcher handed to the fragment includes the add/edit fragment entry. That entry
      // appears only in the map built by this subcomponent.
      IncidentExtraPropertiesFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
