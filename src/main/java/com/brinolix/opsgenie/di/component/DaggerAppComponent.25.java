package com.brinolix.opsgenie.di.component;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentAssignedResponseRolesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentAssignedResponseRolesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentResponderAlertsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentResponderAlertsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetRespondersOfIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveRespondersOfIncidentInteractor_Factory;
import com.brinolix.opsgenie.domain.model.Incident;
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
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_IncidentListFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersModule_Companion_ProvideIncidentFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersModule_IncidentEditResponderRoleFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.list.IncidentListFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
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
   * Holds every enclosing component, from app level down to the incidents fragment, so bindings
   * from any of those levels can be reached.
   */
  private static final class IncidentListFragmentSubcomponentImpl implements IncidentsSubModule_IncidentListFragment$app_prodRelease.IncidentListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl;

    /**
     * Self reference kept alongside the parent references, in the same shape as the other
     * subcomponents.
     */
    private final IncidentListFragmentSubcomponentImpl incidentListFragmentSubcomponentImpl = this;

    /**
     * All four parent components must be non-null. The fragment instance is accepted to match the
     * factory signature.
     */
    private IncidentListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentsFragmentSubcomponentImpl incidentsFragmentSubcomponentImpl,
        IncidentListFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentsFragmentSubcomponentImpl = incidentsFragmentSubcomponentImpl;
    }

    @Override
    public void inject(IncidentListFragment instance) {
      injectIncidentListFragment(instance);
    }
  }

  /**
   * Builds one IncidentRespondersFragmentSubcomponentImpl per fragment instance, sharing the three
   * parent components it was created with.
   */
  private static final class IncidentRespondersFragmentSubcomponentFactory implements IncidentDetailModule_IncidentRespondersFragment.IncidentRespondersFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private IncidentRespondersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public IncidentDetailModule_IncidentRespondersFragment.IncidentRespondersFragmentSubcomponent create(
        IncidentRespondersFragment instance) {
      // A null fragment is rejected here with a NullPointerException before any providers are
      // wired.
      Preconditions.checkNotNull(instance);
      return new IncidentRespondersFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Per-fragment graph for IncidentRespondersFragment. It holds the app, authenticated and main
   * activity components, so it can reach bindings from every enclosing level.
   */
  private static final class IncidentRespondersFragmentSubcomponentImpl implements IncidentDetailModule_IncidentRespondersFragment.IncidentRespondersFragmentSubcomponent {
    /**
     * Self reference so the anonymous providers in initialize can pass this subcomponent to child
     * factories without naming the outer instance.
     */
    private final IncidentRespondersFragmentSubcomponentImpl incidentRespondersFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * These are not final because they are assigned in initialize rather than in the constructor.
     */
    private Provider<Incident> provideIncidentProvider;

    private Provider<IncidentRespondersFragment> instanceProvider;

    private Provider<GetRespondersOfIncidentInteractor> getRespondersOfIncidentInteractorProvider;

    private Provider<GetIncidentResponderAlertsInteractor> getIncidentResponderAlertsInteractorProvider;

    private Provider<RemoveRespondersOfIncidentInteractor> removeRespondersOfIncidentInteractorProvider;

    private Provider<GetIncidentAssignedResponseRolesInteractor> getIncidentAssignedResponseRolesInteractorProvider;

    private Provider<IncidentRespondersViewModel> incidentRespondersViewModelProvider;

    private Provider<IncidentRespondersModule_IncidentEditResponderRoleFragment.IncidentEditResponseRolesOfResponderFragmentSubcomponent.Factory> incidentEditResponseRolesOfResponderFragmentSubcomponentFactoryProvider;

    private Provider<IncidentRespondersModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    private IncidentRespondersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentRespondersFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      // This runs after the three parent fields are set. The interactor providers read
      // authenticatedComponentImpl fields right away and would fail on a null parent if this moved
      // earlier.
      initialize(instance);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final IncidentRespondersFragment instance) {
      // The fragment instance is wrapped first and stored as instanceProvider in the same
      // expression, and the Incident is derived from that fragment. So each responders screen sees
      // only the Incident of the fragment it was created for. This line must stay before the view
      // model provider, which takes provideIncidentProvider and would otherwise receive null.
      this.provideIncidentProvider = IncidentRespondersModule_Companion_ProvideIncidentFactory.create(this.instanceProvider = InstanceFactory.create(instance));
      // All four incident interactors are built over the same authenticated
      // incidentDataRepositoryProvider. The raw javax.inject.Provider casts are why the method
      // suppresses unchecked warnings.
      this.getRespondersOfIncidentInteractorProvider = GetRespondersOfIncidentInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.getIncidentResponderAlertsInteractorProvider = GetIncidentResponderAlertsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.removeRespondersOfIncidentInteractorProvider = RemoveRespondersOfIncidentInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      this.getIncidentAssignedResponseRolesInteractorProvider = GetIncidentAssignedResponseRolesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);
      // Arguments are positional and must follow the view model factory's parameter order. The
      // Geniebar comes from the main activity subcomponent, so this view model is tied to that
      // MainActivity's graph. The add-responder interactor is taken from the authenticated
      // component, while the other four are built here.
      this.incidentRespondersViewModelProvider = IncidentRespondersViewModel_Factory.create(provideIncidentProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, authenticatedComponentImpl.addResponderToIncidentInteractorProvider, getRespondersOfIncidentInteractorProvider, getIncidentResponderAlertsInteractorProvider, removeRespondersOfIncidentInteractorProvider, getIncidentAssignedResponseRolesInteractorProvider);
      // Each get() builds a new factory with no caching. This subcomponent is passed along so the
      // edit-role child can reach the bindings above, including the Incident.
      this.incidentEditResponseRolesOfResponderFragmentSubcomponentFactoryProvider = new Provider<IncidentRespondersModule_IncidentEditResponderRoleFragment.IncidentEditResponseRolesOfResponderFragmentSubcomponent.Factory>() {
        @Override
        public IncidentRespondersModule_IncidentEditResponderRoleFragment.IncidentEditResponseRolesOfResponderFragmentSubcomponent.Factory get() {
          return new IncidentEditResponseRolesOfResponderFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentRespondersFragmentSubcomponentImpl);
        }
      };
      // Same pattern as the edit-role factory: a new factory per get(), with this subcomponent
      // passed in as the parent.
      this.selectRecipientDialogFragmentSubcomponentFactoryProvider = new Provider<IncidentRespondersModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory>() {
        @Override
        public IncidentRespondersModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory get() {
          return new IRM_SRF_SelectRecipientDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentRespondersFragmentSubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(IncidentRespondersFragment instance) {
      injectIncidentRespondersFragment(instance);
    }

    /**
     * Members are set in this order: logger, view model factory, user right manager, then the
     * child injector. The logger and user right manager are resolved with get() at injection time,
     * not when the fragment later uses them. Returns the same instance it was given.
     */
    private IncidentRespondersFragment injectIncidentRespondersFragment(
        IncidentRespondersFragment instance) {
      // The logger comes from the authenticated component, so it is shared with every other screen
      // under the same login.
      IncidentRespondersFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      IncidentRespondersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      IncidentRespondersFragment_MembersInjector.injectUserRightManager(instance, authenticatedComponentImpl.userRightManagerImplProvider.get());
      // The dispatcher lets this fragment inject its own children, including the edit-role and
      // select-recipient dialogs listed below.
      IncidentRespondersFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    // Injector factories for every type reachable from this subcomponent, including its own children.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The map holds 48 entries: 9 from the app component, 8 from the authenticated component, 29
      // from the main activity and this subcomponent's own 2 children. Update the size hint when
      // an entry is added or removed. It only presizes the builder and is not enforced. build()
      // throws IllegalArgumentException if the same class is put twice, and that would surface
      // when the fragment is injected.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48).put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(IncidentEditResponseRolesOfResponderFragment.class, (Provider) incidentEditResponseRolesOfResponderFragmentSubcomponentFactoryProvider).put(SelectRecipientDialogFragment.class, (Provider) selectRecipientDialogFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The map is rebuilt on every call, so each injection gets a fresh dispatcher. The second,
      // string-keyed map is always empty, so lookups go by class only. Children of this fragment
      // whose class is not a key above cannot be injected through this dispatcher.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}
