package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.user.DeleteForwardingInteractor;
import com.brinolix.opsgenie.domain.interactor.user.DeleteForwardingInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.GetForwardingsAddedByMeInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetForwardingsAddedByMeInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.GetForwardingsAddedToMeInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetForwardingsAddedToMeInteractor_Factory;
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
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ForwardingsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsModule_AddForwardingDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsModule_ForwardingsPageFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page.ForwardingsPageFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page.ForwardingsPageFragment_MembersInjector;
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
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerAppComponent {
  /**
   * Per-fragment scope for a ForwardingsPageFragment. It holds the chain of enclosing scopes so
   * that injection can reach bindings of the forwardings fragment that hosts the page.
   */
  private static final class ForwardingsPageFragmentSubcomponentImpl implements ForwardingsModule_ForwardingsPageFragment$app_prodRelease.ForwardingsPageFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl;

    private ForwardingsPageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl,
        ForwardingsPageFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.forwardingsFragmentSubcomponentImpl = forwardingsFragmentSubcomponentImpl;
    }

    @Override
    public void inject(ForwardingsPageFragment instance) {
      injectForwardingsPageFragment(instance);
    }

    /**
     * The page fragment takes its view model factory from the enclosing forwardings scope. That
     * factory therefore resolves ForwardingsViewModel as well as the view models bound at the main
     * activity level.
     */
    private ForwardingsPageFragment injectForwardingsPageFragment(ForwardingsPageFragment instance) {
      // Each call builds a new ViewModelFactory over a freshly built map. The providers inside
      // that map are the shared fields of the enclosing scope, so all pages resolve view models
      // through the same providers.
      ForwardingsPageFragment_MembersInjector.injectViewModelFactory(instance, forwardingsFragmentSubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates page scopes that share the parent scopes given here. A new factory object is handed
   * out on each lookup, so it keeps no state of its own beyond these parent references.
   */
  private static final class ForwardingsPageFragmentSubcomponentFactory implements ForwardingsModule_ForwardingsPageFragment$app_prodRelease.ForwardingsPageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl;

    private ForwardingsPageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.forwardingsFragmentSubcomponentImpl = forwardingsFragmentSubcomponentImpl;
    }

    @Override
    public ForwardingsModule_ForwardingsPageFragment$app_prodRelease.ForwardingsPageFragmentSubcomponent create(ForwardingsPageFragment instance) {
      // Fails with a NullPointerException when no fragment is given, so a page scope is never
      // created for a null fragment.
      Preconditions.checkNotNull(instance);
      return new ForwardingsPageFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, forwardingsFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Scope for one ForwardingsFragment. It adds the forwardings view model and the factories for
   * its page and add-dialog child fragments on top of the main activity scope.
   */
  private static final class ForwardingsFragmentSubcomponentImpl implements MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent {
    private Provider<DeleteForwardingInteractor> deleteForwardingInteractorProvider;

    private Provider<GetForwardingsAddedToMeInteractor> getForwardingsAddedToMeInteractorProvider;

    private Provider<GetForwardingsAddedByMeInteractor> getForwardingsAddedByMeInteractorProvider;

    private Provider<ForwardingsViewModel> forwardingsViewModelProvider;

    private Provider<ForwardingsModule_ForwardingsPageFragment$app_prodRelease.ForwardingsPageFragmentSubcomponent.Factory> forwardingsPageFragmentSubcomponentFactoryProvider;

    private Provider<ForwardingsModule_AddForwardingDialogFragment$app_prodRelease.AddForwardingDialogFragmentSubcomponent.Factory> addForwardingDialogFragmentSubcomponentFactoryProvider;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() builds the child factory providers that pass it on.
     */
    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl = this;

    private ForwardingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ForwardingsFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      // Must come after the parent references are assigned, because initialize() reads
      // authenticatedComponentImpl and appComponentImpl immediately.
      initialize(instanceParam);

    }

    /**
     * Assignment order matters. Each provider is passed by reference into the next create() call,
     * so a provider used before it is assigned would be captured as null.
     */
    private void initialize(final ForwardingsFragment instanceParam) {
      // All three forwarding interactors draw on the same user data repository provider from the
      // authenticated scope. The raw casts only bridge the provider types and do no checking.
      this.deleteForwardingInteractorProvider = DeleteForwardingInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      this.getForwardingsAddedToMeInteractorProvider = GetForwardingsAddedToMeInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      this.getForwardingsAddedByMeInteractorProvider = GetForwardingsAddedByMeInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // Needs the three interactor providers assigned above. It also pulls the analytics tracker
      // and local user from the authenticated scope and the migration config from the app scope.
      this.forwardingsViewModelProvider = ForwardingsViewModel_Factory.create(deleteForwardingInteractorProvider, getForwardingsAddedToMeInteractorProvider, getForwardingsAddedByMeInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultMyProfileAnalyticsTrackerProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider);
      // Lazily supplies the page subcomponent factory. The anonymous class reads the parent fields
      // of this scope when get() runs, not when the provider is created.
      this.forwardingsPageFragmentSubcomponentFactoryProvider = new Provider<ForwardingsModule_ForwardingsPageFragment$app_prodRelease.ForwardingsPageFragmentSubcomponent.Factory>() {
        @Override
        public ForwardingsModule_ForwardingsPageFragment$app_prodRelease.ForwardingsPageFragmentSubcomponent.Factory get() {
          return new ForwardingsPageFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, forwardingsFragmentSubcomponentImpl);
        }
      };
      // Same pattern as the page factory provider. Add-dialog scopes get the same parent chain,
      // with this forwardings scope as their direct parent.
      this.addForwardingDialogFragmentSubcomponentFactoryProvider = new Provider<ForwardingsModule_AddForwardingDialogFragment$app_prodRelease.AddForwardingDialogFragmentSubcomponent.Factory>() {
        @Override
        public ForwardingsModule_AddForwardingDialogFragment$app_prodRelease.AddForwardingDialogFragmentSubcomponent.Factory get() {
          return new AddForwardingDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, forwardingsFragmentSubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(ForwardingsFragment instance) {
      injectForwardingsFragment(instance);
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48).put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(ForwardingsPageFragment.class, (Provider) forwardingsPageFragmentSubcomponentFactoryProvider).put(AddForwardingDialogFragment.class, (Provider) addForwardingDialogFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * ViewModel class to provider lookup used by ViewModelFactory. Four entries come from the main
     * activity scope and ForwardingsViewModel comes from this scope, so it is only resolvable from
     * this scope or its children.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // ImmutableMap.of rejects duplicate keys with IllegalArgumentException. A view model class
      // bound both here and in the main activity map cannot simply be added twice.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, ForwardingsViewModel.class, (Provider) forwardingsViewModelProvider);
    }

    /**
     * A new factory instance is returned on every call. Callers that compare factory identity will
     * not get the same object twice.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
