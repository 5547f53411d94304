package com.brinolix.opsgenie.di.component;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineRightsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineRightsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.DeleteIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.DeleteIncidentTimelineEntryInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.HideIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.HideIncidentTimelineEntryInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.UnhideIncidentTimelineEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.UnhideIncidentTimelineEntryInteractor_Factory;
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
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_IncidentDetailTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineModule_Companion_ProvideIncidentIdFactory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter.SelectTimelineFilterOptionsFragment;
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
import dagger.internal.Provider;
import java.util.Map;

/**
 * Object graph for one IncidentDetailTimelineFragment. It hangs below the app, authenticated, main
 * activity and incident detail scopes and keeps a reference to each, so its bindings can draw on
 * all four levels plus its own.
 */
public final class DaggerAppComponent {
  private static final class IncidentDetailTimelineFragmentSubcomponentImpl
      implements IncidentDetailSubModule_IncidentDetailTimelineFragment.IncidentDetailTimelineFragmentSubcomponent {
    /**
     * Child subcomponent factories receive this reference as their nearest parent. Field
     * initializers run before the constructor body, so it is already set when initialize() builds
     * the anonymous providers.
     */
    private final IncidentDetailTimelineFragmentSubcomponentImpl incidentDetailTimelineFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    private Provider<IncidentDetailTimelineFragment> instanceProvider;

    private Provider<String> provideIncidentIdProvider;

    private Provider<GetIncidentTimelineRightsInteractor> getIncidentTimelineRightsInteractorProvider;

    private Provider<HideIncidentTimelineEntryInteractor> hideIncidentTimelineEntryInteractorProvider;

    private Provider<UnhideIncidentTimelineEntryInteractor> unhideIncidentTimelineEntryInteractorProvider;

    private Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider;

    private Provider<DeleteIncidentTimelineEntryInteractor> deleteIncidentTimelineEntryInteractorProvider;

    private Provider<IncidentDetailTimelineViewModel> incidentDetailTimelineViewModelProvider;

    private Provider<IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment.AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent.Factory>
        addEditCustomIncidentTimelineEntryDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.Factory>
        selectTimelineFilterOptionsFragmentSubcomponentFactoryProvider;

    /**
     * instanceParam is the fragment this graph is built for. The incident id and every binding
     * derived from it come from this object, not from whatever is later passed to inject().
     */
    private IncidentDetailTimelineFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailTimelineFragment instanceParam) {

      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;

      // Must run after the four parent fields are assigned, because initialize() reads providers
      // from each of them.
      initialize(instanceParam);
    }

    /**
     * The raw javax.inject.Provider casts below skip generic type checks. A provider whose value
     * has the wrong type only fails with a ClassCastException once that value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IncidentDetailTimelineFragment instanceParam) {

      // Wraps the fragment passed to the constructor. Dagger's InstanceFactory rejects null, so a
      // null fragment fails here rather than later.
      this.instanceProvider = InstanceFactory.create(instanceParam);

      // The incident id is read from the wrapped fragment. One graph therefore serves exactly one
      // incident, and injecting a different fragment with it would give that fragment this
      // fragment's id.
      this.provideIncidentIdProvider =
          IncidentDetailTimelineModule_Companion_ProvideIncidentIdFactory.create(instanceProvider);

      // Unlike the four timeline interactors below, rights are resolved from the incident
      // repository, not the incident timeline repository.
      this.getIncidentTimelineRightsInteractorProvider =
          GetIncidentTimelineRightsInteractor_Factory.create(
              (javax.inject.Provider) authenticatedComponentImpl.incidentDataRepositoryProvider);

      this.hideIncidentTimelineEntryInteractorProvider =
          HideIncidentTimelineEntryInteractor_Factory.create(
              (javax.inject.Provider) authenticatedComponentImpl.incidentTimelineDataRepositoryProvider,
              authenticatedComponentImpl.getIncidentTimelineTokenInteractorProvider,
              (javax.inject.Provider) appComponentImpl.incidentTimelineEntryMapperProvider);

      this.unhideIncidentTimelineEntryInteractorProvider =
          UnhideIncidentTimelineEntryInteractor_Factory.create(
              (javax.inject.Provider) authenticatedComponentImpl.incidentTimelineDataRepositoryProvider,
              authenticatedComponentImpl.getIncidentTimelineTokenInteractorProvider,
              (javax.inject.Provider) appComponentImpl.incidentTimelineEntryMapperProvider);

      this.getIncidentTimelineEntriesInteractorProvider =
          GetIncidentTimelineEntriesInteractor_Factory.create(
              (javax.inject.Provider) authenticatedComponentImpl.incidentTimelineDataRepositoryProvider,
              authenticatedComponentImpl.getIncidentTimelineTokenInteractorProvider,
              (javax.inject.Provider) appComponentImpl.incidentTimelineEntryMapperProvider);

      // Delete takes no entry mapper, only the repository and the timeline token interactor. Hide,
      // unhide and get entries all take the mapper as a third argument.
      this.deleteIncidentTimelineEntryInteractorProvider =
          DeleteIncidentTimelineEntryInteractor_Factory.create(
              (javax.inject.Provider) authenticatedComponentImpl.incidentTimelineDataRepositoryProvider,
              authenticatedComponentImpl.getIncidentTimelineTokenInteractorProvider);

      // Argument order must match the view model factory's parameter list. The geniebar binding
      // comes from the main activity scope, and the refresh subject is taken from the incident
      // detail scope rather than created in this one.
      this.incidentDetailTimelineViewModelProvider =
          IncidentDetailTimelineViewModel_Factory.create(
              provideIncidentIdProvider,
              (javax.inject.Provider) appComponentImpl.piPManagerImplProvider,
              appComponentImpl.runtimeStorageProvider,
              mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider,
              appComponentImpl.resourceProvider,
              getIncidentTimelineRightsInteractorProvider,
              hideIncidentTimelineEntryInteractorProvider,
              unhideIncidentTimelineEntryInteractorProvider,
              getIncidentTimelineEntriesInteractorProvider,
              deleteIncidentTimelineEntryInteractorProvider,
              (javax.inject.Provider) authenticatedComponentImpl.defaultIncidentsAnalyticsTrackerProvider,
              incidentDetailFragmentSubcomponentImpl.provideRefreshDataPublishSubjectProvider);

      // Every get() builds a new factory; nothing is cached. Each factory carries the full chain
      // of parents ending with this graph, so the dialog it creates can reach this fragment's
      // bindings.
      this.addEditCustomIncidentTimelineEntryDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment
                  .AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent
                  .Factory>() {
            @Override
            public IncidentDetailTimelineModule_AddEditCustomIncidentTimelineEntryDialogFragment
                    .AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponent
                    .Factory
                get() {
              return new AddEditCustomIncidentTimelineEntryDialogFragmentSubcomponentFactory(
                  appComponentImpl,
                  authenticatedComponentImpl,
                  mainActivitySubcomponentImpl,
                  incidentDetailFragmentSubcomponentImpl,
                  incidentDetailTimelineFragmentSubcomponentImpl);
            }
          };

      // Same pattern as above for the filter options fragment. A new factory is created on each
      // get(), and it is given this graph as its direct parent.
      this.selectTimelineFilterOptionsFragmentSubcomponentFactoryProvider =
          new Provider<
              IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment
                  .SelectTimelineFilterOptionsFragmentSubcomponent
                  .Factory>() {
            @Override
            public IncidentDetailTimelineModule_SelectTimelineFilterOptionsFragment
                    .SelectTimelineFilterOptionsFragmentSubcomponent
                    .Factory
                get() {
              return new IDTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentFactory(
                  appComponentImpl,
                  authenticatedComponentImpl,
                  mainActivitySubcomponentImpl,
                  incidentDetailFragmentSubcomponentImpl,
                  incidentDetailTimelineFragmentSubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(IncidentDetailTimelineFragment instance) {
      injectIncidentDetailTimelineFragment(instance);
    }

    /**
     * Sets both members on the passed object and returns that same object. Each call builds a
     * fresh view model factory and a fresh android injector.
     */
    private IncidentDetailTimelineFragment injectIncidentDetailTimelineFragment(
        IncidentDetailTimelineFragment instance) {
      IncidentDetailTimelineFragment_MembersInjector.injectViewModelFactory(
          instance, viewModelFactory());
      IncidentDetailTimelineFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * The class-keyed map decides which types this injector can handle. The string-keyed map is
     * empty, so a class absent from the first map has no factory and cannot be injected through
     * it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Merges injector factories from every enclosing level: app, authenticated, main activity,
     * incident detail, and this one. The last two entries exist only at this level. So the
     * add/edit dialog and the filter options fragment can be injected only through an injector
     * built here.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 50 equals the number of put calls below. It is only a capacity hint,
      // so adding entries without updating it still works. ImmutableMap.Builder.build throws
      // IllegalArgumentException if the same class is put twice, so each class may appear only
      // once. The map is rebuilt on every call and not cached.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              50)
          .put(
              OGFirebaseMessagingService.class,
              (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(
              NotificationActionReceiver.class,
              (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider)
          .put(
              NotificationDismissReceiver.class,
              (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider)
          .put(
              FileDownloadManagerReceiver.class,
              (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider)
          .put(
              AppUpdatedReceiver.class,
              (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider)
          .put(
              SplashActivity.class,
              (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider)
          .put(
              LoginActivity.class,
              (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider)
          .put(
              DeepLinkHandlerActivity.class,
              (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider)
          .put(
              PushNavigationHandlerActivity.class,
              (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider)
          .put(
              MainActivity.class,
              (Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider)
          .put(
              CreateAlertActivity.class,
              (Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider)
          .put(
              CreateIncidentActivity.class,
              (Provider)
                  authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider)
          .put(
              OverrideActivity.class,
              (Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider)
          .put(
              TwilioActivity.class,
              (Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider)
          .put(
              IccSetupActivity.class,
              (Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider)
          .put(
              SwitchAccountActivity.class,
              (Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider)
          .put(
              ReadOnlyActivity.class,
              (Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider)
          .put(
              ScheduleFragment.class,
              (Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider)
          .put(
              MuteDialogFragment.class,
              (Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider)
          .put(
              DashboardFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider)
          .put(
              AlertsFragment.class,
              (Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider)
          .put(
              AlertDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider)
          .put(
              IncidentsFragment.class,
              (Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider)
          .put(
              IncidentDetailFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider)
          .put(
              IncidentTimingsFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider)
          .put(
              IncidentRespondersFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider)
          .put(
              IncidentAssociatedAlertsFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl
                      .incidentAssociatedAlertsFragmentSubcomponentFactoryProvider)
          .put(
              IncidentExtraPropertiesFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl
                      .incidentExtraPropertiesFragmentSubcomponentFactoryProvider)
          .put(
              IncidentStatusFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider)
          .put(
              JiraLinkedEntitiesFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider)
          .put(
              JiraLinkEntityFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider)
          .put(
              PostmortemFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider)
          .put(
              WhoIsOnCallFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider)
          .put(
              DirectoryFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider)
          .put(
              MyProfileFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider)
          .put(
              ContactMethodsFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider)
          .put(
              ForwardingsFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider)
          .put(
              NotificationRulesFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider)
          .put(
              NotificationSoundsFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl
                      .notificationSoundsFragmentSubcomponentFactoryProvider)
          .put(
              ProfileFragment.class,
              (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)
          .put(
              QuietHoursFragment.class,
              (Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider)
          .put(
              ServicesFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider)
          .put(
              ServiceDetailFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider)
          .put(
              AnnouncementsFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider)
          .put(
              AnnouncementDetailFragment.class,
              (Provider)
                  mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider)
          .put(
              SettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)
          .put(
              IncidentDetailInfoFragment.class,
              (Provider)
                  incidentDetailFragmentSubcomponentImpl
                      .incidentDetailInfoFragmentSubcomponentFactoryProvider)
          .put(
              IncidentDetailTimelineFragment.class,
              (Provider)
                  incidentDetailFragmentSubcomponentImpl
                      .incidentDetailTimelineFragmentSubcomponentFactoryProvider)
          .put(
              AddEditCustomIncidentTimelineEntryDialogFragment.class,
              (Provider)
                  addEditCustomIncidentTimelineEntryDialogFragmentSubcomponentFactoryProvider)
          .put(
              SelectTimelineFilterOptionsFragment.class,
              (Provider) selectTimelineFilterOptionsFragmentSubcomponentFactoryProvider)
          .build();
    }
  }
}
