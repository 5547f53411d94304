package com.brinolix.opsgenie.di.component;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.jira.CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.jira.GetEntityLinkingRelationTypesInteractor;
import com.brinolix.opsgenie.domain.interactor.jira.GetEntityLinkingRelationTypesInteractor_Factory;
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType;
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType;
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
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsModule_IncidentsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsSubModule_ActionsOfSelectedIncidentsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkEntityDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule_Companion_ProvideJiraEntityProjectTypeFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule_Companion_ProvideMapOfRelationTypeEntityIdOfLinkedEntitiesFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule_Companion_ProvideSourceEntityFactory;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule_JiraSearchEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityViewModel;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.linking.create.LinkingSourceEntity;
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityFragment;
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

import java.util.List;
import java.util.Map;

/**
 * Root of the app's object graph. Nested subcomponents mirror the scopes app, authenticated, main
 * activity and fragment.
 */
public final class DaggerAppComponent {
  /**
   * Object graph for a single JiraLinkEntityFragment. It is nested under the main activity,
   * authenticated and app scopes, and reads providers from all three.
   */
  private static final class JiraLinkEntityFragmentSubcomponentImpl
      implements IncidentDetailModule_JiraLinkEntityDialogFragment.JiraLinkEntityFragmentSubcomponent {
    private final JiraLinkEntityFragmentSubcomponentImpl jiraLinkEntityFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Kept so that bindings needing the fragment itself can read it directly, without going
     * through instanceProvider.
     */
    private final JiraLinkEntityFragment instance;

    private Provider<JiraLinkEntityFragment> instanceProvider;

    private Provider<LinkingSourceEntity> provideSourceEntityProvider;

    private Provider<JiraEntityProjectType> provideJiraEntityProjectTypeProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<GetEntityLinkingRelationTypesInteractor>
        getEntityLinkingRelationTypesInteractorProvider;

    private Provider<CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor>
        createRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider;

    private Provider<JiraLinkEntityViewModel> jiraLinkEntityViewModelProvider;

    private Provider<JiraLinkEntityModule_JiraSearchEntityFragment.JiraSearchEntityFragmentSubcomponent.Factory>
        jiraSearchEntityFragmentSubcomponentFactoryProvider;

    private Provider<Map<EntityLinkingEntityRelationType, List<String>>>
        provideMapOfRelationTypeEntityIdOfLinkedEntitiesProvider;

    private JiraLinkEntityFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        JiraLinkEntityFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.instance = instanceParam;
      initialize(instanceParam);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Four view models reuse the providers held by the main activity subcomponent, so they
      // resolve the same way as in the parent. Only JiraLinkEntityViewModel is bound here. A
      // duplicate key makes ImmutableMap.of throw IllegalArgumentException. The raw Provider casts
      // are needed because Java generics are invariant, so Provider<MainViewModel> is not a
      // Provider<ViewModel>.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, JiraLinkEntityViewModel.class, (Provider) jiraLinkEntityViewModelProvider);
    }

    /**
     * Each call wraps a newly built view model map, so no factory is shared between injections.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Maps each injectable class to the factory that builds its injector, so children of this
      // fragment can look up their own injector by class. It has exactly 47 entries: 5 app-level
      // services and receivers, 4 app-level activities, 8 authenticated activities, 29
      // main-activity fragments and this subcomponent's own JiraSearchEntityFragment. The 47 is
      // only a size hint, so adding an entry without raising it still works. A key added twice
      // makes build() throw IllegalArgumentException. A new map is built on every call.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(JiraSearchEntityFragment.class, (Provider) jiraSearchEntityFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is empty, so injectors are found only by class and never by string key.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private JiraEntityProjectType jiraEntityProjectType() {
      return JiraLinkEntityModule_Companion_ProvideJiraEntityProjectTypeFactory.provideJiraEntityProjectType(instance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final JiraLinkEntityFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // These three providers are not wrapped in a caching provider here. Each get() calls the
      // module method again on the current fragment instead of reusing an earlier result.
      this.provideSourceEntityProvider = JiraLinkEntityModule_Companion_ProvideSourceEntityFactory.create(instanceProvider);
      this.provideJiraEntityProjectTypeProvider = JiraLinkEntityModule_Companion_ProvideJiraEntityProjectTypeFactory.create(instanceProvider);
      this.bindFragmentAsGeniebarProvider = JiraLinkEntityModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // Both interactors are built over the same repository provider from the authenticated scope,
      // so link lookups and link creation use one repository binding.
      this.getEntityLinkingRelationTypesInteractorProvider = GetEntityLinkingRelationTypesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.entityRelationDataRepositoryProvider);
      this.createRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider = CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.entityRelationDataRepositoryProvider);
      // The arguments are passed by position, so their order must match the view model factory's
      // parameter order. Swapping two providers of the same type would still compile. The initial
      // state provider takes no input, so it does not depend on the fragment.
      this.jiraLinkEntityViewModelProvider = JiraLinkEntityViewModel_Factory.create(JiraLinkEntityModule_Companion_ProvideInitialStateFactory.create(), provideSourceEntityProvider, provideJiraEntityProjectTypeProvider, bindFragmentAsGeniebarProvider, getEntityLinkingRelationTypesInteractorProvider, createRelationBetweenOpsgenieEntityAndJiraEntityInteractorProvider);
      // Nothing is built until a JiraSearchEntityFragment asks for its injector. Each get()
      // returns a new factory that carries all four scopes, so the child sees this subcomponent's
      // bindings as well as the parents' bindings.
      this.jiraSearchEntityFragmentSubcomponentFactoryProvider = new Provider<JiraLinkEntityModule_JiraSearchEntityFragment.JiraSearchEntityFragmentSubcomponent.Factory>() {
        @Override
        public JiraLinkEntityModule_JiraSearchEntityFragment.JiraSearchEntityFragmentSubcomponent.Factory get() {
          return new JiraSearchEntityFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, jiraLinkEntityFragmentSubcomponentImpl);
        }
      };
      this.provideMapOfRelationTypeEntityIdOfLinkedEntitiesProvider = JiraLinkEntityModule_Companion_ProvideMapOfRelationTypeEntityIdOfLinkedEntitiesFactory.create(instanceProvider);
    }

    @Override
    public void inject(JiraLinkEntityFragment instance) {
      injectJiraLinkEntityFragment(instance);
    }

    /**
     * Builds a new ViewModelFactory and a new DispatchingAndroidInjector on every call. Injecting
     * the same fragment twice therefore replaces both fields with new objects, but they still draw
     * on the same underlying view model providers.
     */
    private JiraLinkEntityFragment injectJiraLinkEntityFragment(JiraLinkEntityFragment instance) {
      JiraLinkEntityFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      JiraLinkEntityFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Holds the three parent scopes and makes a separate subcomponent for each
   * JiraLinkEntityFragment passed to create.
   */
  private static final class JiraLinkEntityFragmentSubcomponentFactory implements IncidentDetailModule_JiraLinkEntityDialogFragment.JiraLinkEntityFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private JiraLinkEntityFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public IncidentDetailModule_JiraLinkEntityDialogFragment.JiraLinkEntityFragmentSubcomponent create(JiraLinkEntityFragment instance) {
      // Fails fast with NullPointerException, so a subcomponent is never built around a null
      // fragment.
      Preconditions.checkNotNull(instance);
      return new JiraLinkEntityFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  private static final class IncidentsFragmentSubcomponentImpl implements IncidentsModule_IncidentsFragment$app_prodRelease.IncidentsFragmentSubcomponent {
    private Provider<IncidentsSubModule_ActionsOfSelectedIncidentsFragment$app_prodRelease.ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory> actionsOfSelectedIncidentDialogFragmentSubcomponentFactoryProvider;
  }
}
