package com.brinolix.opsgenie.di.component;

import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.jira.CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.jira.GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.jira.GetEntityLinkingRelationTypesInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.GetJiraEntitiesWithListOfEntityIdsInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.GetJiraEntitiesWithListOfEntityIdsInteractor_Factory;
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
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkEntityDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesModule_Companion_ProvideLinkedEntitiesOfFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesModule_Companion_ProvideTargetLinkedEntityTabTypeFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.linking.list.LinkedEntitiesOf;
import com.brinolix.opsgenie.ui.screens.main.linking.list.issues.JiraLinkedIssuesListFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.tickets.JiraLinkedTicketsListFragment;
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
     * One instance exists per injected JiraLinkedEntitiesFragment. It reaches upward through the
     * MainActivity, authenticated and app components, and it is the parent of the issues-list and
     * tickets-list fragment components.
     */
    private static final class JiraLinkedEntitiesFragmentSubcomponentImpl
            implements IncidentDetailModule_JiraLinkedEntitiesFragment.JiraLinkedEntitiesFragmentSubcomponent {
        /**
         * Lets the anonymous providers in initialize pass this component to child factories.
         * Inside those anonymous classes, plain "this" would mean the provider itself, not this
         * component.
         */
        private final JiraLinkedEntitiesFragmentSubcomponentImpl jiraLinkedEntitiesFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private Provider<JiraLinkedEntitiesFragment> instanceProvider;

        private Provider<LinkedEntitiesOf> provideLinkedEntitiesOfProvider;

        private Provider<JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType>
                provideTargetLinkedEntityTabTypeProvider;

        private Provider<GetJiraEntitiesWithListOfEntityIdsInteractor>
                getJiraEntitiesWithListOfEntityIdsInteractorProvider;

        private Provider<GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor>
                getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider;

        private Provider<DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor>
                deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider;

        private Provider<JiraLinkedEntitiesViewModel> jiraLinkedEntitiesViewModelProvider;

        private Provider<JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment.JiraLinkedIssuesListFragmentSubcomponent.Factory>
                jiraLinkedIssuesListFragmentSubcomponentFactoryProvider;

        private Provider<JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment.JiraLinkedTicketsListFragmentSubcomponent.Factory>
                jiraLinkedTicketsListFragmentSubcomponentFactoryProvider;

        /**
         * Parents are set before initialize because initialize reads authenticatedComponentImpl
         * and mainActivitySubcomponentImpl. Calling it first would hand null parents to the
         * factories and the child providers.
         */
        private JiraLinkedEntitiesFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                JiraLinkedEntitiesFragment instanceParam) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(instanceParam);
        }

        // Injector factories for every activity, service, receiver and fragment reachable from this subcomponent.
        private Map<
                Class<?>,
                javax.inject.Provider<AndroidInjector.Factory<?>>>
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The expected size of 48 is 9 app-level entries, 8 authenticated-level entries, 29
            // MainActivity-level entries and the 2 list fragments declared here.
            // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate class key,
            // so each class may appear once. When adding a screen, keep the size in step with the
            // entry count.
            return ImmutableMap
                    .<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
                            builderWithExpectedSize(48)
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
                            (Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider)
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
                            (Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider)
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
                            (Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider)
                    .put(
                            IncidentTimingsFragment.class,
                            (Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider)
                    .put(
                            IncidentRespondersFragment.class,
                            (Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider)
                    .put(
                            IncidentAssociatedAlertsFragment.class,
                            (Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider)
                    .put(
                            IncidentExtraPropertiesFragment.class,
                            (Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider)
                    .put(
                            IncidentStatusFragment.class,
                            (Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider)
                    .put(
                            JiraLinkedEntitiesFragment.class,
                            (Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider)
                    .put(
                            JiraLinkEntityFragment.class,
                            (Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider)
                    .put(
                            PostmortemFragment.class,
                            (Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider)
                    .put(
                            WhoIsOnCallFragment.class,
                            (Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider)
                    .put(
                            DirectoryFragment.class,
                            (Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider)
                    .put(
                            MyProfileFragment.class,
                            (Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider)
                    .put(
                            ContactMethodsFragment.class,
                            (Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider)
                    .put(
                            ForwardingsFragment.class,
                            (Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider)
                    .put(
                            NotificationRulesFragment.class,
                            (Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider)
                    .put(
                            NotificationSoundsFragment.class,
                            (Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider)
                    .put(
                            ProfileFragment.class,
                            (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)
                    .put(
                            QuietHoursFragment.class,
                            (Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider)
                    .put(
                            ServicesFragment.class,
                            (Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider)
                    .put(
                            ServiceDetailFragment.class,
                            (Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider)
                    .put(
                            AnnouncementsFragment.class,
                            (Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider)
                    .put(
                            AnnouncementDetailFragment.class,
                            (Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider)
                    .put(
                            SettingsFragment.class,
                            (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)
                    .put(
                            JiraLinkedIssuesListFragment.class,
                            (Provider) jiraLinkedIssuesListFragmentSubcomponentFactoryProvider)
                    .put(
                            JiraLinkedTicketsListFragment.class,
                            (Provider) jiraLinkedTicketsListFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Assignment order matters because each factory captures the provider fields as they stand
         * when create runs. A provider must be assigned before any later line passes it on, or a
         * null is captured.
         */
        private void initialize(final JiraLinkedEntitiesFragment instanceParam) {
            // Every dependency derived from the fragment goes through this provider, which always
            // returns the same fragment instance.
            this.instanceProvider = InstanceFactory.create(instanceParam);
            // The linked-entities value and the tab type below are both computed from this
            // component's own fragment, so sibling fragments never share them.
            this.provideLinkedEntitiesOfProvider =
                    JiraLinkedEntitiesModule_Companion_ProvideLinkedEntitiesOfFactory
                            .create(instanceProvider);
            this.provideTargetLinkedEntityTabTypeProvider =
                    JiraLinkedEntitiesModule_Companion_ProvideTargetLinkedEntityTabTypeFactory
                            .create(instanceProvider);
            // This must be assigned before the related-entities interactor below, which takes it
            // as an input.
            this.getJiraEntitiesWithListOfEntityIdsInteractorProvider =
                    GetJiraEntitiesWithListOfEntityIdsInteractor_Factory.create(
                            (javax.inject.Provider) authenticatedComponentImpl.jiraDataRepositoryProvider);
            // The related-entities lookup is built from the relation repository plus the id-list
            // lookup. The first finds which Jira ids are related, and the second fetches those
            // entities.
            this.getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider =
                    GetAllJiraEntitiesRelatedWithOpsgenieEntityInteractor_Factory.create(
                            (javax.inject.Provider) authenticatedComponentImpl.entityRelationDataRepositoryProvider,
                            getJiraEntitiesWithListOfEntityIdsInteractorProvider);
            // Deleting a relation only needs the relation repository, the same one used for
            // lookup, so links are read and removed through one source.
            this.deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider =
                    DeleteRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory.create(
                            (javax.inject.Provider) authenticatedComponentImpl.entityRelationDataRepositoryProvider);
            // The view model takes MainActivity as its geniebar provider, so messages from this
            // screen appear on the activity. It is wired last because it consumes four of the
            // providers assigned above.
            this.jiraLinkedEntitiesViewModelProvider =
                    JiraLinkedEntitiesViewModel_Factory.create(
                            (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider,
                            provideLinkedEntitiesOfProvider,
                            mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider,
                            provideTargetLinkedEntityTabTypeProvider,
                            getAllJiraEntitiesRelatedWithOpsgenieEntityInteractorProvider,
                            deleteRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider);
            // Each get() builds a new child factory that carries the full parent chain, including
            // this component. That lets the issues list reach bindings from every level up to the
            // app.
            this.jiraLinkedIssuesListFragmentSubcomponentFactoryProvider =
                    new Provider<JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment.JiraLinkedIssuesListFragmentSubcomponent.Factory>() {
                        @Override
                        public JiraLinkedEntitiesModule_JiraLinkedIssuesListFragment.JiraLinkedIssuesListFragmentSubcomponent.Factory get() {
                            return new JiraLinkedIssuesListFragmentSubcomponentFactory(
                                    appComponentImpl,
                                    authenticatedComponentImpl,
                                    mainActivitySubcomponentImpl,
                                    jiraLinkedEntitiesFragmentSubcomponentImpl);
                        }
                    };
            // This mirrors the issues-list provider above for the tickets list. Both pass the same
            // parents, so the two tabs see the same upper-level bindings.
            this.jiraLinkedTicketsListFragmentSubcomponentFactoryProvider =
                    new Provider<JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment.JiraLinkedTicketsListFragmentSubcomponent.Factory>() {
                        @Override
                        public JiraLinkedEntitiesModule_JiraLinkedTicketsListFragment.JiraLinkedTicketsListFragmentSubcomponent.Factory get() {
                            return new JiraLinkedTicketsListFragmentSubcomponentFactory(
                                    appComponentImpl,
                                    authenticatedComponentImpl,
                                    mainActivitySubcomponentImpl,
                                    jiraLinkedEntitiesFragmentSubcomponentImpl);
                        }
                    };
        }

        @Override
        public void inject(JiraLinkedEntitiesFragment instance) {
            injectJiraLinkedEntitiesFragment(instance);
        }

        /**
         * The view model factory is injected before the Android injector. The fragment's returned
         * instance is not used by inject.
         */
        private JiraLinkedEntitiesFragment injectJiraLinkedEntitiesFragment(
                JiraLinkedEntitiesFragment instance) {
            JiraLinkedEntitiesFragment_MembersInjector
                    .injectViewModelFactory(instance, viewModelFactory());
            // The fragment gets an injector that can resolve its child list fragments as well as
            // every screen above it.
            JiraLinkedEntitiesFragment_MembersInjector
                    .injectAndroidInjector(
                            instance, dispatchingAndroidInjectorOfObject());
            return instance;
        }

        /**
         * This builds a new map and a new injector on every call, so each injection gets its own
         * dispatcher. The second, string-keyed map is empty, so lookup relies only on the
         * class-keyed entries.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }
    }

    /**
     * Creates one JiraLinkedEntitiesFragment component per fragment, sharing the app,
     * authenticated and MainActivity components it was built with.
     */
    private static final class JiraLinkedEntitiesFragmentSubcomponentFactory
            implements IncidentDetailModule_JiraLinkedEntitiesFragment.JiraLinkedEntitiesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final AuthenticatedComponentImpl authenticatedComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private JiraLinkedEntitiesFragmentSubcomponentFactory(
                AppComponentImpl appComponentImpl,
                AuthenticatedComponentImpl authenticatedComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.authenticatedComponentImpl = authenticatedComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public IncidentDetailModule_JiraLinkedEntitiesFragment.JiraLinkedEntitiesFragmentSubcomponent create(JiraLinkedEntitiesFragment instance) {
            // A null fragment fails here with a NullPointerException before any provider is wired.
            Preconditions.checkNotNull(instance);
            return new JiraLinkedEntitiesFragmentSubcomponentImpl(
                    appComponentImpl,
                    authenticatedComponentImpl,
                    mainActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Holds the providers for the link-entity fragment's component. Unlike the linked-entities
     * list, its geniebar binding comes from the fragment rather than from MainActivity.
     */
    private static final class JiraLinkEntityFragmentSubcomponentImpl
            implements IncidentDetailModule_JiraLinkEntityDialogFragment.JiraLinkEntityFragmentSubcomponent {
        private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

        private Provider<GetEntityLinkingRelationTypesInteractor>
                getEntityLinkingRelationTypesInteractorProvider;

        private Provider<CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor>
                createRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider;
    }
}
