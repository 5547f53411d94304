package com.brinolix.opsgenie.di.component;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.schedule.GetOnCallIntervalsPagedInteractor;
import com.brinolix.opsgenie.domain.interactor.schedule.GetOnCallIntervalsPagedInteractor_Factory;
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
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivityModule_ProvideZoomRedirectionFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ZoomRedirectionFragment;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ZoomRedirectionFragment_MembersInjector;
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
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallSubModule;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallSubModule_Companion_ProvidePackageManagerFactory;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallViewModel;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules.OnCallSchedulesPageFragment;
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

/**
 * Entry point to the component graph. The private constructor leaves factory() as the only way in.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Factory on every call. Callers that need one shared graph must keep the
   * component they create.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Creates ZoomRedirectionFragment subcomponents beneath an IccSetupActivity subcomponent. It
   * keeps the three parent levels so each child can read their bindings.
   */
  private static final class ZoomRedirectionFragmentSubcomponentFactory implements IccSetupActivityModule_ProvideZoomRedirectionFragment$app_prodRelease.ZoomRedirectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl;

    private ZoomRedirectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.iccSetupActivitySubcomponentImpl = iccSetupActivitySubcomponentImpl;
    }

    /**
     * Each call builds a new subcomponent that shares the app, authenticated and activity
     * subcomponents it was given.
     */
    @Override
    public IccSetupActivityModule_ProvideZoomRedirectionFragment$app_prodRelease.ZoomRedirectionFragmentSubcomponent create(ZoomRedirectionFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new ZoomRedirectionFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, iccSetupActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Injection subcomponent for one ZoomRedirectionFragment. It holds no providers of its own and
   * delegates every binding to its parents.
   */
  private static final class ZoomRedirectionFragmentSubcomponentImpl implements IccSetupActivityModule_ProvideZoomRedirectionFragment$app_prodRelease.ZoomRedirectionFragmentSubcomponent {
    /**
     * Self-reference kept for symmetry with the other subcomponents. Nothing in this class reads
     * it.
     */
    private final ZoomRedirectionFragmentSubcomponentImpl zoomRedirectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl;

    /**
     * The fragment instance parameter is not kept, since injecting ZoomRedirectionFragment needs
     * nothing built from the instance itself.
     */
    private ZoomRedirectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        IccSetupActivitySubcomponentImpl iccSetupActivitySubcomponentImpl,
        ZoomRedirectionFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.iccSetupActivitySubcomponentImpl = iccSetupActivitySubcomponentImpl;
    }

    @Override
    public void inject(ZoomRedirectionFragment instance) {
      injectZoomRedirectionFragment(instance);
    }

    /**
     * The view model factory comes from the enclosing IccSetupActivity subcomponent rather than
     * one built for this fragment. Only the analytic tracker is taken from the authenticated
     * level.
     */
    private ZoomRedirectionFragment injectZoomRedirectionFragment(ZoomRedirectionFragment instance) {
      ZoomRedirectionFragment_MembersInjector.injectIccSetupAnalyticTracker(instance, authenticatedComponentImpl.defaultIccSetupAnalyticTracker());
      ZoomRedirectionFragment_MembersInjector.injectViewModelFactory(instance, iccSetupActivitySubcomponentImpl.savedStateViewModelFactory());
      return instance;
    }
  }

  /**
   * Injection subcomponent for one WhoIsOnCallFragment. It owns the fragment-specific bindings:
   * the instance, package manager, interactor, view model factory, and the child
   * OnCallSchedulesPageFragment factory.
   */
  private static final class WhoIsOnCallFragmentSubcomponentImpl implements WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease.WhoIsOnCallFragmentSubcomponent {
    /**
     * Holds a reference to this subcomponent. Inner anonymous classes and helper methods use it to
     * name the enclosing instance unambiguously.
     */
    private final WhoIsOnCallFragmentSubcomponentImpl whoIsOnCallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Stored because bundle() and savedStateViewModelFactory() read the fragment after
     * construction. initialize() uses the parameter directly.
     */
    private final WhoIsOnCallFragment instance;

    private Provider<WhoIsOnCallFragment> instanceProvider;

    private Provider<PackageManager> providePackageManagerProvider;

    private Provider<GetOnCallIntervalsPagedInteractor> getOnCallIntervalsPagedInteractorProvider;

    private WhoIsOnCallViewModel_Factory whoIsOnCallViewModelProvider;

    private Provider<WhoIsOnCallViewModel.Factory> factoryProvider;

    private Provider<WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease.OnCallSchedulesPageFragmentSubcomponent.Factory> onCallSchedulesPageFragmentSubcomponentFactoryProvider;

    /**
     * Takes the parent levels and the fragment being injected. All providers are wired in
     * initialize() during construction, so they are ready before inject() can be called.
     */
    private WhoIsOnCallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WhoIsOnCallFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.instance = instanceParam;
      initialize(instanceParam);
    }

    @Override
    public void inject(WhoIsOnCallFragment instance) {
      injectWhoIsOnCallFragment(instance);
    }

    /**
     * Only these four members are set. The error logger and user tracker come from the
     * authenticated level and are read from their providers at injection time.
     */
    private WhoIsOnCallFragment injectWhoIsOnCallFragment(WhoIsOnCallFragment instance) {
      WhoIsOnCallFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      WhoIsOnCallFragment_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      WhoIsOnCallFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      WhoIsOnCallFragment_MembersInjector.injectOpsgenieUserTracker(instance, authenticatedComponentImpl.defaultOpsgenieUserTrackerProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf() {
      // Has a single entry, so the saved-state factory can create only WhoIsOnCallViewModel. Other
      // ViewModel classes requested through it have no entry. factoryProvider.get() runs each time
      // this map is built.
      return ImmutableMap.<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>of(WhoIsOnCallViewModel.class, whoIsOnCallFragmentSubcomponentImpl.factoryProvider.get());
    }

    private Bundle bundle() {
      // The fragment's own arguments, taken from the instance bound at creation, serve as the
      // default state bundle for the saved-state factory.
      return WhoIsOnCallSubModule.Companion.provideFragmentArgs$app_prodRelease(whoIsOnCallFragmentSubcomponentImpl.instance);
    }

    private SavedStateViewModelFactory savedStateViewModelFactory() {
      // Creates a new factory on each call. The factory is built from the view model map, the
      // bound fragment instance and that fragment's arguments. It therefore only makes sense for
      // the fragment this subcomponent was created for.
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), whoIsOnCallFragmentSubcomponentImpl.instance, whoIsOnCallFragmentSubcomponentImpl.bundle());
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-injector-factory table that this fragment's AndroidInjector dispatches
      // on. It merges factories from four levels: app, authenticated, main activity, and this
      // subcomponent. That is why a child such as OnCallSchedulesPageFragment can be injected from
      // here. The expected size of 47 matches the number of put calls, so keep the two in step
      // when adding or removing an entry. ImmutableMap's builder throws at build() if the same
      // class is put twice. The raw javax.inject.Provider casts are needed because each field
      // carries its own concrete factory type. The map is rebuilt on every call.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(OGFirebaseMessagingService.class, (javax.inject.Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (javax.inject.Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (javax.inject.Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (javax.inject.Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (javax.inject.Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (javax.inject.Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (javax.inject.Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (javax.inject.Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (javax.inject.Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (javax.inject.Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (javax.inject.Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (javax.inject.Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(OnCallSchedulesPageFragment.class, (javax.inject.Provider) whoIsOnCallFragmentSubcomponentImpl.onCallSchedulesPageFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name, is always empty here, so dispatch relies only on the
      // class-keyed map above. A class missing from that map cannot be injected through this
      // injector.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Order matters in this method. Each create call reads the provider field as it stands at that
     * moment. So instanceProvider must be set before the package manager provider, the interactor
     * provider before the view model factory, and that factory before factoryProvider. Moving a
     * line up would pass a still-null field.
     */
    private void initialize(final WhoIsOnCallFragment instanceParam) {
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // The PackageManager binding depends on the fragment instance, so it is available only
      // inside this subcomponent.
      this.providePackageManagerProvider = WhoIsOnCallSubModule_Companion_ProvidePackageManagerFactory.create(instanceProvider);
      this.getOnCallIntervalsPagedInteractorProvider = GetOnCallIntervalsPagedInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.scheduleDataRepositoryProvider);
      // The view model draws from three levels. It takes the package manager and interactor
      // provided here, two configuration providers from the app level, and the remaining
      // dependencies from the authenticated level.
      this.whoIsOnCallViewModelProvider = WhoIsOnCallViewModel_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, providePackageManagerProvider, getOnCallIntervalsPagedInteractorProvider, (javax.inject.Provider) appComponentImpl.defaultTransitionConfigProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultOpsgenieUserTrackerProvider);
      // Turns the view model factory into the assisted factory that the saved-state map above
      // hands out.
      this.factoryProvider = WhoIsOnCallViewModel_Factory_Impl.createFactoryProvider(whoIsOnCallViewModelProvider);
      // Each get() returns a new child factory. The child is handed this subcomponent, so
      // OnCallSchedulesPageFragment can reach bindings held here as well as those of the main
      // activity, authenticated and app levels.
      this.onCallSchedulesPageFragmentSubcomponentFactoryProvider = new Provider<WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease.OnCallSchedulesPageFragmentSubcomponent.Factory>() {
        @Override
        public WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease.OnCallSchedulesPageFragmentSubcomponent.Factory get() {
          // Inside this anonymous Provider, "this" would mean the Provider itself. The
          // self-reference field is what passes the enclosing subcomponent.
          return new OnCallSchedulesPageFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, whoIsOnCallFragmentSubcomponentImpl);
        }
      };
    }
  }

  /**
   * Creates WhoIsOnCallFragment subcomponents beneath a MainActivity subcomponent. It holds the
   * three parent levels that each new subcomponent receives.
   */
  private static final class WhoIsOnCallFragmentSubcomponentFactory implements WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease.WhoIsOnCallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
  }
}
