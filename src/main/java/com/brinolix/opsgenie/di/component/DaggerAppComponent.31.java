package com.brinolix.opsgenie.di.component;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor_Factory;
import com.brinolix.opsgenie.domain.model.IncidentIdentifier;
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
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivityModule_IncidentDefinitionFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.IncidentDefinitionFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_Companion_ProvideChildCommandObservableFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_Companion_ProvideIncidentIdentifierFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_IncidentDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_IncidentDetailTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailTabType;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineFragment;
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.Map;

/**
 * Holds the nested component implementations. Each one keeps references to the components above
 * it, so it can read their providers directly.
 */
public final class DaggerAppComponent {
  /**
   * Builds one IncidentDetailFragment subcomponent per fragment instance. It passes along the
   * three parent components it was created with.
   */
  private static final class IncidentDetailFragmentSubcomponentFactory implements IncidentDetailModule_IncidentDetailFragment.IncidentDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private IncidentDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public IncidentDetailModule_IncidentDetailFragment.IncidentDetailFragmentSubcomponent create(
        IncidentDetailFragment instance) {
      // A null fragment throws NullPointerException here, before any subcomponent state is built.
      Preconditions.checkNotNull(instance);
      return new IncidentDetailFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Bindings scoped to a single IncidentDetailFragment. Providers wrapped in DoubleCheck return
   * one shared object for the life of this subcomponent; the others create a new object on every
   * get().
   */
  private static final class IncidentDetailFragmentSubcomponentImpl implements IncidentDetailModule_IncidentDetailFragment.IncidentDetailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Passed to the child fragment factories so their subcomponents can reach the bindings held
     * here, such as the shared subjects.
     */
    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl = this;

    private Provider<IncidentDetailFragment> instanceProvider;

    private Provider<IncidentIdentifier> provideIncidentIdentifierProvider;

    private Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider;

    private Provider<PublishSubject<IncidentDetailViewModel.ChildCommand>> provideChildCommandPublishSubjectProvider;

    private Provider<Observable<IncidentDetailViewModel.ChildCommand>> provideChildCommandObservableProvider;

    /**
     * Kept as the concrete factory type because createFactoryProvider below takes that type, not a
     * plain Provider.
     */
    private IncidentDetailViewModel_Factory incidentDetailViewModelProvider;

    private Provider<IncidentDetailViewModel.Factory> factoryProvider;

    private Provider<IncidentDetailSubModule_IncidentDetailInfoFragment.IncidentDetailInfoFragmentSubcomponent.Factory> incidentDetailInfoFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailSubModule_IncidentDetailTimelineFragment.IncidentDetailTimelineFragmentSubcomponent.Factory> incidentDetailTimelineFragmentSubcomponentFactoryProvider;

    private Provider<PublishSubject<IncidentDetailTabType>> provideRefreshDataPublishSubjectProvider;

    private IncidentDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, IncidentDetailFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(instanceParam);

    }

    /**
     * Builds a new dispatching injector on every call. The second map is empty, so lookups go only
     * through the class-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Covers every injectable class reachable from this fragment: 9 entries from the app
     * component, 8 from the authenticated component, 29 from the main activity and 2 children of
     * this subcomponent. That makes 48, which matches the expected size.
     * ImmutableMap.Builder.build() throws IllegalArgumentException if a class is put twice. Adding
     * an entry without raising the size only costs a resize.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The last two entries are the only ones owned by this subcomponent. They let the info and
      // timeline child fragments be injected from inside IncidentDetailFragment.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48).put(OGFirebaseMessagingService.class, appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(IncidentDetailInfoFragment.class, incidentDetailInfoFragmentSubcomponentFactoryProvider).put(IncidentDetailTimelineFragment.class, incidentDetailTimelineFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Assignment order matters where one provider is built from another. instanceProvider must be
     * set before the identifier provider, the child-command subject before its observable, and
     * incidentDetailViewModelProvider before factoryProvider. Otherwise a null would be captured.
     */
    private void initialize(final IncidentDetailFragment instanceParam) {
      // Wraps the fragment passed at creation, so the incident identifier is derived from this
      // exact fragment instance.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.provideIncidentIdentifierProvider = IncidentDetailSubModule_Companion_ProvideIncidentIdentifierFactory.create(instanceProvider);
      // Not scoped, so each view model created through the factory gets its own interactor. The
      // raw casts only silence generic type checks.
      this.getIncidentDetailInteractorProvider = GetIncidentDetailInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentActionFilterProvider);
      // Scoped, so every get() within this subcomponent returns the same subject. Without
      // DoubleCheck, each request would get a separate subject, and commands published to one
      // would never reach observers of another.
      this.provideChildCommandPublishSubjectProvider = DoubleCheck.provider(IncidentDetailSubModule_Companion_ProvideChildCommandPublishSubjectFactory.create());
      // Built from the scoped subject provider and scoped itself, so the view model always
      // observes the same subject that this subcomponent hands out.
      this.provideChildCommandObservableProvider = DoubleCheck.provider(IncidentDetailSubModule_Companion_ProvideChildCommandObservableFactory.create(provideChildCommandPublishSubjectProvider));
      // Not scoped. Each create through the factory builds a new view model from these providers.
      // The shared pieces are the child-command observable and the main-activity binding.
      this.incidentDetailViewModelProvider = IncidentDetailViewModel_Factory.create(provideIncidentIdentifierProvider, getIncidentDetailInteractorProvider, provideChildCommandObservableProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider);
      // Turns the view model factory into the assisted factory type that the fragment receives
      // through savedStateViewModelFactory().
      this.factoryProvider = IncidentDetailViewModel_Factory_Impl.createFactoryProvider(incidentDetailViewModelProvider);
      // The anonymous provider creates a new child factory on every get(). It reads the parent
      // components only when called, so its place in this sequence is not significant.
      this.incidentDetailInfoFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailSubModule_IncidentDetailInfoFragment.IncidentDetailInfoFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailSubModule_IncidentDetailInfoFragment.IncidentDetailInfoFragmentSubcomponent.Factory get() {
          // Passes incidentDetailFragmentSubcomponentImpl rather than a new component, so info
          // fragments share this fragment's scoped objects.
          return new IncidentDetailInfoFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl);
        }
      };
      this.incidentDetailTimelineFragmentSubcomponentFactoryProvider = new Provider<IncidentDetailSubModule_IncidentDetailTimelineFragment.IncidentDetailTimelineFragmentSubcomponent.Factory>() {
        @Override
        public IncidentDetailSubModule_IncidentDetailTimelineFragment.IncidentDetailTimelineFragmentSubcomponent.Factory get() {
          // Same parent chain as the info factory, so the timeline fragments share the same scoped
          // objects as well.
          return new IncidentDetailTimelineFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl);
        }
      };
      // Scoped like the child-command subject, giving one refresh subject per fragment
      // subcomponent. No other initializer reads it, which is why it can be assigned last.
      this.provideRefreshDataPublishSubjectProvider = DoubleCheck.provider(IncidentDetailSubModule_Companion_ProvideRefreshDataPublishSubjectFactory.create());
    }

    @Override
    public void inject(IncidentDetailFragment instance) {
      // Delegates to the member injector below. Calling inject twice on one fragment repeats all
      // three assignments.
      injectIncidentDetailFragment(instance);
    }

    private IncidentDetailFragment injectIncidentDetailFragment(IncidentDetailFragment instance) {
      // The logger comes from the authenticated component, so it is shared across every fragment
      // under the same authenticated scope.
      IncidentDetailFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      // A new view model factory is built on each injection; only the scoped providers behind it
      // are shared.
      IncidentDetailFragment_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      // Gives the fragment its own dispatching injector. Its map includes the info and timeline
      // entries, so the fragment can inject its child fragments through it.
      IncidentDetailFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for IncidentDefinitionFragment under the create-incident activity. It has no
   * providers of its own, so injection relies only on its parent components.
   */
  private static final class IncidentDefinitionFragmentSubcomponentImpl implements CreateIncidentActivityModule_IncidentDefinitionFragment.IncidentDefinitionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl;

    /**
     * Self reference kept in the same form as the other subcomponents. Nothing in this class reads
     * it.
     */
    private final IncidentDefinitionFragmentSubcomponentImpl incidentDefinitionFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored, so no binding here depends on the particular fragment
     * instance.
     */
    private IncidentDefinitionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        CreateIncidentActivitySubcomponentImpl createIncidentActivitySubcomponentImpl,
        IncidentDefinitionFragment incidentDefinitionFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.createIncidentActivitySubcomponentImpl = createIncidentActivitySubcomponentImpl;
    }

    @Override
    public void inject(IncidentDefinitionFragment instance) {
      injectIncidentDefinitionFragment(instance);
    }
  }
}
