package com.brinolix.opsgenie.di.component;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.user.AddForwardingInteractor;
import com.brinolix.opsgenie.domain.interactor.user.AddForwardingInteractor_Factory;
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
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsModule_AddForwardingDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingModule_SelectRecipientFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page.ForwardingsPageFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.add.AddEditQuietHourTimeRangeDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.add.AddEditQuietHourTimeRangeDialogFragment_MembersInjector;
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

/**
 * The raw and unchecked casts in the injector table need these suppressions.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerAppComponent {
  // Creates one AddForwardingDialogFragment subcomponent per create() call. It carries the
  // ancestor chain from the app component down to the forwardings fragment, so each new
  // subcomponent can read their providers.
  private static final class AddForwardingDialogFragmentSubcomponentFactory implements ForwardingsModule_AddForwardingDialogFragment$app_prodRelease.AddForwardingDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl;

    /**
     * Only stores the ancestor references. No providers are touched until create() runs.
     */
    private AddForwardingDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.forwardingsFragmentSubcomponentImpl = forwardingsFragmentSubcomponentImpl;
    }

    @Override
    public ForwardingsModule_AddForwardingDialogFragment$app_prodRelease.AddForwardingDialogFragmentSubcomponent create(
        AddForwardingDialogFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent state is
      // built.
      Preconditions.checkNotNull(instance);
      // Every create() call yields a new subcomponent bound to that one fragment instance.
      return new AddForwardingDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, forwardingsFragmentSubcomponentImpl, instance);
    }
  }

  // Scope for a single AddForwardingDialogFragment. Providers are set up once in initialize and
  // then reused for each inject call on this subcomponent.
  private static final class AddForwardingDialogFragmentSubcomponentImpl implements ForwardingsModule_AddForwardingDialogFragment$app_prodRelease.AddForwardingDialogFragmentSubcomponent {
    /**
     * Self reference that the anonymous provider in initialize passes to the SelectRecipient
     * factory.
     */
    private final AddForwardingDialogFragmentSubcomponentImpl addForwardingDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl;

    private Provider<AddForwardingInteractor> addForwardingInteractorProvider;

    private Provider<AddForwardingDialogFragment> instanceProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private Provider<AddForwardingViewModel> addForwardingViewModelProvider;

    private Provider<AddForwardingModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    private AddForwardingDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ForwardingsFragmentSubcomponentImpl forwardingsFragmentSubcomponentImpl,
        AddForwardingDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.forwardingsFragmentSubcomponentImpl = forwardingsFragmentSubcomponentImpl;

      // Runs only after all four ancestor references are stored, because initialize reads
      // providers from authenticatedComponentImpl.
      initialize(instanceParam);

    }

    /**
     * All entries are read from provider fields, so this method never triggers creation of the
     * factories themselves.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Builds the class-keyed table that the dialog's AndroidInjector uses to look up factories.
      // It merges entries from every enclosing scope: 9 from the app component, 8 from the
      // authenticated component, 29 from the main activity, 2 from the forwardings fragment and 1
      // of its own, which gives the 49 passed as the expected size. That size only presizes the
      // builder. ImmutableMap's build() throws on a duplicate key, so the same class cannot be
      // registered twice. The raw casts are needed because each field holds a Provider of a
      // concrete factory type, not of AndroidInjector.Factory<?>.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(49).put(OGFirebaseMessagingService.class, (javax.inject.Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (javax.inject.Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (javax.inject.Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (javax.inject.Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (javax.inject.Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (javax.inject.Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (javax.inject.Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (javax.inject.Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (javax.inject.Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (javax.inject.Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (javax.inject.Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (javax.inject.Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (javax.inject.Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(ForwardingsPageFragment.class, (javax.inject.Provider) forwardingsFragmentSubcomponentImpl.forwardingsPageFragmentSubcomponentFactoryProvider).put(AddForwardingDialogFragment.class, (javax.inject.Provider) forwardingsFragmentSubcomponentImpl.addForwardingDialogFragmentSubcomponentFactoryProvider).put(SelectRecipientDialogFragment.class, (javax.inject.Provider) selectRecipientDialogFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is the string-keyed table and is always empty here, so lookups rely only on
      // the class keys above. A new map and injector are built on every call.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddForwardingDialogFragment instanceParam) {
      // Built on the authenticated scope's user data repository provider. It is not wrapped in any
      // caching provider here, so each get() follows whatever scoping that factory applies.
      this.addForwardingInteractorProvider = AddForwardingInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // Wraps the exact fragment passed to create(). The Geniebar binding below therefore resolves
      // to this dialog instance and not to some other fragment. This field must be assigned before
      // the next line, because create() takes the provider as an argument.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      // Exposes the dialog fragment as the GeniebarProvider that the view model receives on the
      // next line.
      this.bindFragmentAsGeniebarProvider = AddForwardingModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      // Relies on addForwardingInteractorProvider and bindFragmentAsGeniebarProvider already being
      // assigned, since their values are passed into create() on this line. Moving this assignment
      // above either of them would pass null. The initial-state provider is created here and not
      // stored in a field.
      this.addForwardingViewModelProvider = AddForwardingViewModel_Factory.create(AddForwardingModule_Companion_ProvideInitialStateFactory.create(), addForwardingInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultMyProfileAnalyticsTrackerProvider, bindFragmentAsGeniebarProvider);
      // Nothing is built until get() is called, and every get() returns a new factory. The factory
      // receives this subcomponent together with all its ancestors, so a
      // SelectRecipientDialogFragment injected through it can reach the bindings of this dialog
      // scope.
      this.selectRecipientDialogFragmentSubcomponentFactoryProvider = new Provider<AddForwardingModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory>() {
        @Override
        public AddForwardingModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory get() {
          return new AFM_SRF$_R_SelectRecipientDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, forwardingsFragmentSubcomponentImpl, addForwardingDialogFragmentSubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(AddForwardingDialogFragment instance) {
      injectAddForwardingDialogFragment(instance);
    }

    private AddForwardingDialogFragment injectAddForwardingDialogFragment(
        AddForwardingDialogFragment instance) {
      // Calls get() on each injection, so the logger instance follows the scoping of the
      // authenticated component's provider.
      AddForwardingDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      AddForwardingDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Every injection receives a freshly built DispatchingAndroidInjector. Child fragments of
      // this dialog are resolved through the table built in the map method above.
      AddForwardingDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Same pattern as the forwarding dialog factory, but with the quiet hours fragment as the
  // innermost ancestor.
  private static final class AddEditQuietHourTimeRangeDialogFragmentSubcomponentFactory implements QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease.AddEditQuietHourTimeRangeDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final QuietHoursFragmentSubcomponentImpl quietHoursFragmentSubcomponentImpl;

    private AddEditQuietHourTimeRangeDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        QuietHoursFragmentSubcomponentImpl quietHoursFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.quietHoursFragmentSubcomponentImpl = quietHoursFragmentSubcomponentImpl;
    }

    @Override
    public QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease.AddEditQuietHourTimeRangeDialogFragmentSubcomponent create(
        AddEditQuietHourTimeRangeDialogFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is
      // created.
      Preconditions.checkNotNull(instance);
      return new AddEditQuietHourTimeRangeDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, quietHoursFragmentSubcomponentImpl, instance);
    }
  }

  // Scope for AddEditQuietHourTimeRangeDialogFragment. No providers are prepared at construction,
  // so creating this subcomponent is cheap.
  private static final class AddEditQuietHourTimeRangeDialogFragmentSubcomponentImpl implements QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease.AddEditQuietHourTimeRangeDialogFragmentSubcomponent {
    private final AddEditQuietHourTimeRangeDialogFragmentSubcomponentImpl addEditQuietHourTimeRangeDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final QuietHoursFragmentSubcomponentImpl quietHoursFragmentSubcomponentImpl;

    private AddEditQuietHourTimeRangeDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        QuietHoursFragmentSubcomponentImpl quietHoursFragmentSubcomponentImpl,
        AddEditQuietHourTimeRangeDialogFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.quietHoursFragmentSubcomponentImpl = quietHoursFragmentSubcomponentImpl;
    }

    @Override
    public void inject(AddEditQuietHourTimeRangeDialogFragment instance) {
      injectAddEditQuietHourTimeRangeDialogFragment(instance);
    }

    private AddEditQuietHourTimeRangeDialogFragment injectAddEditQuietHourTimeRangeDialogFragment(
        AddEditQuietHourTimeRangeDialogFragment instance) {
      AddEditQuietHourTimeRangeDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      return instance;
    }
  }
}
