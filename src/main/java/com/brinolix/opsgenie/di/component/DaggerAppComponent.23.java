package com.brinolix.opsgenie.di.component;

import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageEntryInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageUpdatesInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageUpdatesInteractor_Factory;
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry;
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
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardFragment;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_Companion_ProvideIncidentIdFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_Companion_ProvideOpenedFromIncidentDetailFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_IncidentStatusSendUpdateFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment;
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

public final class DaggerAppComponent {

  /**
   * This is the subcomponent for one IncidentStatusFragment. It sits below the app, authenticated
   * and main activity components and keeps references to all three so it can resolve bindings from
   * any of them.
   */
  private static final class IncidentStatusFragmentSubcomponentImpl implements IncidentDetailModule_IncidentStatusFragment.IncidentStatusFragmentSubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    /**
     * This is a self-reference so the anonymous providers in initialize can hand this subcomponent
     * to child factories by name.
     */
    private final IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl = this;

    private Provider<Boolean> provideOpenedFromIncidentDetailProvider;

    private Provider<String> provideIncidentIdProvider;

    private Provider<GetIncidentStatusPageEntryInteractor> getIncidentStatusPageEntryInteractorProvider;

    private Provider<GetIncidentStatusPageUpdatesInteractor> getIncidentStatusPageUpdatesInteractorProvider;

    private Provider<IncidentStatusViewModel> incidentStatusViewModelProvider;

    /**
     * This is filled in by initialize and keyed to IncidentStatusSendUpdateFragment in the
     * injector map.
     */
    private Provider<IncidentStatusModule_IncidentStatusSendUpdateFragment.IncidentStatusSendUpdateFragmentSubcomponent.Factory> incidentStatusSendUpdateFragmentSubcomponentFactoryProvider;

    private Provider<com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment.IncidentStatusEditTitleDescriptionFragmentSubcomponent.Factory> incidentStatusEditTitleDescriptionFragmentSubcomponentFactoryProvider;

    /**
     * This wraps the injected fragment, and the incident id and opened-from-detail providers both
     * read from it. It is assigned inside initialize, not in the constructor.
     */
    private Provider<IncidentStatusFragment> instanceProvider;

    private IncidentStatusFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentStatusFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      // This runs after the three parent fields are assigned because initialize reads
      // authenticatedComponentImpl and mainActivitySubcomponentImpl. Calling it earlier would
      // dereference null fields.
      initialize(instanceParam);

    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // This merges the injector factories visible from this fragment: 9 from the app component, 8
      // from the authenticated component, 29 from the main activity and 2 from this subcomponent,
      // 48 in all. The expected size is only a sizing hint, but the Guava builder throws at
      // build() if any class key is added twice. The raw Provider casts bridge the wildcard
      // factory types. The map is built anew on every call.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48).put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(IncidentStatusSendUpdateFragment.class, (Provider) incidentStatusSendUpdateFragmentSubcomponentFactoryProvider).put(IncidentStatusEditTitleDescriptionFragment.class, (Provider) incidentStatusEditTitleDescriptionFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      // The second map is for string-keyed injector factories. It is empty, so lookups depend only
      // on the class keys above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IncidentStatusFragment instanceParam) {
      // The instance provider is assigned inside this call because the next line reads it. If the
      // two lines swap, the opened-from-incident-detail factory is created with a null provider.
      this.provideIncidentIdProvider = IncidentStatusModule_Companion_ProvideIncidentIdFactory.create(this.instanceProvider = InstanceFactory.create(instanceParam));
      this.provideOpenedFromIncidentDetailProvider = IncidentStatusModule_Companion_ProvideOpenedFromIncidentDetailFactory.create(instanceProvider);
      // Both interactors wrap the same incidentDataRepositoryProvider from the authenticated
      // component. The raw cast only satisfies the factory's javax.inject.Provider parameter type.
      this.getIncidentStatusPageEntryInteractorProvider = GetIncidentStatusPageEntryInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.getIncidentStatusPageUpdatesInteractorProvider = GetIncidentStatusPageUpdatesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      // Arguments must follow the parameter order of IncidentStatusViewModel_Factory.create. The
      // geniebar provider comes from the main activity subcomponent, not from this fragment. The
      // user-right manager, the analytics tracker and the repository behind the two interactors
      // come from the authenticated scope.
      this.incidentStatusViewModelProvider = IncidentStatusViewModel_Factory.create(provideIncidentIdProvider, provideOpenedFromIncidentDetailProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, getIncidentStatusPageEntryInteractorProvider, getIncidentStatusPageUpdatesInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultServicesAnalyticsTrackerProvider);
      // Each get() returns a new factory that captures this subcomponent as the parent. Children
      // of this fragment can then reach its bindings, such as the incident id. Nothing is built
      // until a child fragment actually requests injection.
      this.incidentStatusSendUpdateFragmentSubcomponentFactoryProvider = new Provider<IncidentStatusModule_IncidentStatusSendUpdateFragment.IncidentStatusSendUpdateFragmentSubcomponent.Factory>() {
        @Override
        public IncidentStatusModule_IncidentStatusSendUpdateFragment.IncidentStatusSendUpdateFragmentSubcomponent.Factory get() {
          return new IncidentStatusSendUpdateFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentStatusFragmentSubcomponentImpl);
        }
      };
      // This follows the same pattern as the send-update factory: a new factory per get(), with
      // this subcomponent passed as the parent.
      this.incidentStatusEditTitleDescriptionFragmentSubcomponentFactoryProvider = new Provider<com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment.IncidentStatusEditTitleDescriptionFragmentSubcomponent.Factory>() {
        @Override
        public com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment.IncidentStatusEditTitleDescriptionFragmentSubcomponent.Factory get() {
          return new IncidentStatusEditTitleDescriptionFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentStatusFragmentSubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(IncidentStatusFragment instance) {
      injectIncidentStatusFragment(instance);
    }

    /**
     * Members are set in a fixed order: error logger, view model factory, then the dispatching
     * injector. The logger is fetched with get() at injection time. The dispatching injector is
     * rebuilt for every inject call, so two injections of the same fragment receive distinct
     * injector instances.
     */
    private IncidentStatusFragment injectIncidentStatusFragment(IncidentStatusFragment instance) {
      IncidentStatusFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      IncidentStatusFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The injector handed to the fragment can dispatch to every class in the 48-entry map. That
      // includes the two child fragments whose factories exist only in this subcomponent.
      IncidentStatusFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * This holds the three ancestor components so that each create call produces one subcomponent
   * bound to one fragment instance.
   */
  private static final class IncidentStatusFragmentSubcomponentFactory implements IncidentDetailModule_IncidentStatusFragment.IncidentStatusFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private IncidentStatusFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public IncidentDetailModule_IncidentStatusFragment.IncidentStatusFragmentSubcomponent create(IncidentStatusFragment instance) {
      // A null fragment is rejected here, before any subcomponent state is built.
      Preconditions.checkNotNull(instance);
      return new IncidentStatusFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This is the subcomponent for the edit-title-description fragment. It keeps the incident status
   * fragment subcomponent as its direct parent, alongside the app, authenticated and main activity
   * components.
   */
  private static final class IncidentStatusEditTitleDescriptionFragmentSubcomponentImpl implements IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment.IncidentStatusEditTitleDescriptionFragmentSubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    /**
     * This is a self-reference, kept for the same use as in the parent subcomponent.
     */
    private final IncidentStatusEditTitleDescriptionFragmentSubcomponentImpl incidentStatusEditTitleDescriptionFragmentSubcomponentImpl = this;

    private Provider<IncidentStatusPageEntry> provideIncidentStatusPageEntryProvider;

    private Provider<EditIncidentStatusEntryInteractor> editIncidentStatusEntryInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<IncidentStatusEditTitleDescriptionViewModel> incidentStatusEditTitleDescriptionViewModelProvider;

    private Provider<IncidentStatusEditTitleDescriptionFragment> instanceProvider;

    private IncidentStatusEditTitleDescriptionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentStatusFragmentSubcomponentImpl incidentStatusFragmentSubcomponentImpl,
        IncidentStatusEditTitleDescriptionFragment instanceParam) {
      // All four parent references must be set before initialize runs.
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentStatusFragmentSubcomponentImpl = incidentStatusFragmentSubcomponentImpl;

      initialize(instanceParam);

    }
  }
}
