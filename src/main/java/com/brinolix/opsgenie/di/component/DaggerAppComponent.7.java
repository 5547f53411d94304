package com.brinolix.opsgenie.di.component;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor;
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemExecutiveSummaryInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemSummaryInteractor;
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
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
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
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemSummaryFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemSubModule_PostmortemTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineModule_Companion_ProvidePostmortemIdFactory;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineModule_SelectTimelineFilterOptionsFragment;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineViewModel_Factory;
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
     * Scope for one PostmortemTimelineFragment. Each factory create() call produces a new instance
     * bound to that fragment. It keeps references to every enclosing component so its providers
     * can pull from any of them.
     */
    private static final class PostmortemTimelineFragmentSubcomponentImpl implements PostmortemSubModule_PostmortemTimelineFragment.PostmortemTimelineFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

        /**
         * Self-reference captured by the anonymous provider in initialize, so the child factory
         * receives this subcomponent rather than the anonymous class instance.
         */
        private final PostmortemTimelineFragmentSubcomponentImpl postmortemTimelineFragmentSubcomponentImpl = this;

        /**
         * Assigned as a side effect inside initialize, in the same expression that builds
         * providePostmortemIdProvider.
         */
        private Provider<PostmortemTimelineFragment> instanceProvider;

        private Provider<String> providePostmortemIdProvider;

        private Provider<GetPostmortemInfoInteractor> getPostmortemInfoInteractorProvider;

        private Provider<GetIncidentTimelineEntriesInteractor> getIncidentTimelineEntriesInteractorProvider;

        private Provider<PostmortemTimelineViewModel> postmortemTimelineViewModelProvider;

        /**
         * Set last in initialize. The map built in
         * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf reads it, so that method must not run
         * before initialize finishes.
         */
        private Provider<PostmortemTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.Factory> selectTimelineFilterOptionsFragmentSubcomponentFactoryProvider;

        private PostmortemTimelineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl,
                PostmortemTimelineFragment postmortemTimelineFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;

            // Runs only after all four parent references are assigned, because the providers built
            // in initialize read fields of authenticatedComponentImpl, appComponentImpl and
            // mainActivitySubcomponentImpl. Calling it earlier would throw NullPointerException.
            initialize(postmortemTimelineFragmentParam);

        }

        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Lists the injector factories from every enclosing level (app, authenticated, main
            // activity, postmortem fragment) plus this level's own filter-options entry, 51 in
            // all. The 51 only sizes the builder, so adding entries without changing it still
            // works. build() throws IllegalArgumentException if a class key is put twice. The raw
            // Provider casts let each specifically typed factory provider fit the map's wildcard
            // value type.
            return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51).put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider)
                    .put(NotificationActionReceiver.class, (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider)
                    .put(NotificationDismissReceiver.class, (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider)
                    .put(FileDownloadManagerReceiver.class, (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider)
                    .put(AppUpdatedReceiver.class, (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider)
                    .put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider)
                    .put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider)
                    .put(DeepLinkHandlerActivity.class, (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider)
                    .put(PushNavigationHandlerActivity.class, (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider)
                    .put(MainActivity.class, (Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider)
                    .put(CreateAlertActivity.class, (Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider)
                    .put(CreateIncidentActivity.class, (Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider)
                    .put(OverrideActivity.class, (Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider)
                    .put(TwilioActivity.class, (Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider)
                    .put(IccSetupActivity.class, (Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider)
                    .put(SwitchAccountActivity.class, (Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider)
                    .put(ReadOnlyActivity.class, (Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider)
                    .put(ScheduleFragment.class, (Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider)
                    .put(MuteDialogFragment.class, (Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider)
                    .put(DashboardFragment.class, (Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider)
                    .put(AlertsFragment.class, (Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider)
                    .put(AlertDetailFragment.class, (Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider)
                    .put(IncidentsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider)
                    .put(IncidentDetailFragment.class, (Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider)
                    .put(IncidentTimingsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider)
                    .put(IncidentRespondersFragment.class, (Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider)
                    .put(IncidentAssociatedAlertsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider)
                    .put(IncidentExtraPropertiesFragment.class, (Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider)
                    .put(IncidentStatusFragment.class, (Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider)
                    .put(JiraLinkedEntitiesFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider)
                    .put(JiraLinkEntityFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider)
                    .put(PostmortemFragment.class, (Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider)
                    .put(WhoIsOnCallFragment.class, (Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider)
                    .put(DirectoryFragment.class, (Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider)
                    .put(MyProfileFragment.class, (Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider)
                    .put(ContactMethodsFragment.class, (Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider)
                    .put(ForwardingsFragment.class, (Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider)
                    .put(NotificationRulesFragment.class, (Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider)
                    .put(NotificationSoundsFragment.class, (Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider)
                    .put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)
                    .put(QuietHoursFragment.class, (Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider)
                    .put(ServicesFragment.class, (Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider)
                    .put(ServiceDetailFragment.class, (Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider)
                    .put(AnnouncementsFragment.class, (Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider)
                    .put(AnnouncementDetailFragment.class, (Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider)
                    .put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)
                    .put(PostmortemDetailInfoFragment.class, (Provider) postmortemFragmentSubcomponentImpl.postmortemDetailInfoFragmentSubcomponentFactoryProvider)
                    .put(PostmortemSummaryFragment.class, (Provider) postmortemFragmentSubcomponentImpl.postmortemSummaryFragmentSubcomponentFactoryProvider)
                    .put(PostmortemTimelineFragment.class, (Provider) postmortemFragmentSubcomponentImpl.postmortemTimelineFragmentSubcomponentFactoryProvider)
                    .put(PostmortemAttachmentFragment.class, (Provider) postmortemFragmentSubcomponentImpl.postmortemAttachmentFragmentSubcomponentFactoryProvider)
                    .put(SelectTimelineFilterOptionsFragment.class, (Provider) selectTimelineFilterOptionsFragmentSubcomponentFactoryProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The second map is empty, so no factories are keyed by class name.
            // DispatchingAndroidInjector fails when asked to inject a class that has no entry in
            // the first map.
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        /**
         * Fills the fragment's injected members and returns the same instance. The android
         * injector is built fresh on each call. It includes SelectTimelineFilterOptionsFragment,
         * so child fragments hosted by this fragment can be injected through it.
         */
        private PostmortemTimelineFragment injectPostmortemTimelineFragment(
                PostmortemTimelineFragment instance) {
            PostmortemTimelineFragment_MembersInjector.injectAtlassianUserTracking(instance, authenticatedComponentImpl.provideAtlassianUserTrackingProvider.get());
            PostmortemTimelineFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
            PostmortemTimelineFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            PostmortemTimelineFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            return instance;
        }

        private void initialize(final PostmortemTimelineFragment postmortemTimelineFragmentParam) {
            // The fragment is wrapped with InstanceFactory so the postmortem id provider reads
            // from this exact fragment instance. instanceProvider is assigned inside the argument,
            // so it is set before the id provider exists.
            this.providePostmortemIdProvider = PostmortemTimelineModule_Companion_ProvidePostmortemIdFactory.create(instanceProvider = InstanceFactory.create(postmortemTimelineFragmentParam));
            getPostmortemInfoInteractorProvider = GetPostmortemInfoInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.postmortemDataRepositoryProvider, authenticatedComponentImpl.getPostmortemTokenInteractorProvider);
            // The repository and token providers come from the authenticated level, while the
            // entry mapper comes from the app level.
            getIncidentTimelineEntriesInteractorProvider = GetIncidentTimelineEntriesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.incidentTimelineDataRepositoryProvider, authenticatedComponentImpl.getIncidentTimelineTokenInteractorProvider, (javax.inject.Provider) appComponentImpl.incidentTimelineEntryMapperProvider);
            postmortemTimelineViewModelProvider = PostmortemTimelineViewModel_Factory.create(providePostmortemIdProvider, getPostmortemInfoInteractorProvider, getIncidentTimelineEntriesInteractorProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider);
            // Each get() builds a new child factory; nothing is cached. It passes the whole parent
            // chain plus this level, so the filter-options subcomponent can reach bindings from
            // every enclosing scope, including the postmortem id.
            this.selectTimelineFilterOptionsFragmentSubcomponentFactoryProvider = new Provider<PostmortemTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.Factory>() {
                @Override
                public PostmortemTimelineModule_SelectTimelineFilterOptionsFragment.SelectTimelineFilterOptionsFragmentSubcomponent.Factory get() {
                    return new PTM_STFOF_SelectTimelineFilterOptionsFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl, postmortemTimelineFragmentSubcomponentImpl);
                }
            };
        }

        /**
         * Mutates the given fragment in place; the returned instance is discarded.
         */
        @Override
        public void inject(PostmortemTimelineFragment postmortemTimelineFragmentParam) {
            injectPostmortemTimelineFragment(postmortemTimelineFragmentParam);
        }
    }

    /**
     * Holds the parent chain so each fragment gets a subcomponent tied to the same enclosing app,
     * authenticated, main activity and postmortem fragment scopes.
     */
    private static final class PostmortemTimelineFragmentSubcomponentFactory implements PostmortemSubModule_PostmortemTimelineFragment.PostmortemTimelineFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

        private PostmortemTimelineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;
        }

        @Override
        public PostmortemSubModule_PostmortemTimelineFragment.PostmortemTimelineFragmentSubcomponent create(
                PostmortemTimelineFragment postmortemTimelineFragmentParam) {
            // A null fragment throws NullPointerException here, before any subcomponent state is
            // created.
            Preconditions.checkNotNull(postmortemTimelineFragmentParam);
            return new PostmortemTimelineFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, postmortemFragmentSubcomponentImpl, postmortemTimelineFragmentParam);
        }
    }

    /**
     * Scope for one PostmortemSummaryFragment, built on the same pattern as the timeline
     * subcomponent: parent references plus providers that begin from the fragment instance.
     */
    private static final class PostmortemSummaryFragmentSubcomponentImpl implements PostmortemSubModule_PostmortemSummaryFragment.PostmortemSummaryFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl;

        /**
         * Self-reference kept for passing this level on to nested factories.
         */
        private final PostmortemSummaryFragmentSubcomponentImpl postmortemSummaryFragmentSubcomponentImpl = this;

        /**
         * Holds the fragment instance this subcomponent was created for.
         */
        private Provider<PostmortemSummaryFragment> instanceProvider;

        private Provider<String> providePostmortemIdProvider;

        private Provider<GetPostmortemInfoInteractor> getPostmortemInfoInteractorProvider;

        private Provider<GetPostmortemExecutiveSummaryInteractor> getPostmortemExecutiveSummaryInteractorProvider;

        private Provider<GetPostmortemSummaryInteractor> getPostmortemSummaryInteractorProvider;

        private Provider<PostmortemSummaryViewModel> postmortemSummaryViewModelProvider;

        private PostmortemSummaryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                PostmortemFragmentSubcomponentImpl postmortemFragmentSubcomponentImpl,
                PostmortemSummaryFragment postmortemSummaryFragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.postmortemFragmentSubcomponentImpl = postmortemFragmentSubcomponentImpl;

            initialize(postmortemSummaryFragmentParam);

        }
    }
}
