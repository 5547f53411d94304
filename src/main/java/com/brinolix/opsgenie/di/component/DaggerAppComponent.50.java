package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertNotesInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertNotesInteractor_Factory;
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
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailNotesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailResponderStatesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesModule_Companion_ProvideAlertIdFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesModule_Companion_ProvideShouldRefreshFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesSubModule_AddNoteFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesFragment;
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

import io.reactivex.Observable;
import java.util.Map;

import kotlin.Unit;

/**
 * Holds the component and subcomponent implementations as static nested classes. Each one is
 * linked to its parents through constructor fields.
 */
public final class DaggerAppComponent {

    /**
     * Creates the responder-states subcomponent for one fragment. It keeps all four enclosing
     * scopes so the child can read providers from any of them.
     */
    private static final class AlertDetailResponderStatesFragmentSubcomponentFactory implements AlertDetailSubModule_AlertDetailResponderStatesFragment.AlertDetailResponderStatesFragmentSubcomponent.Factory {

      private final AppComponentImpl appComponentImpl;

      private final AuthenticatedComponentImpl authenticatedComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

      private AlertDetailResponderStatesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
          AuthenticatedComponentImpl authenticatedComponentImpl,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
          AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.authenticatedComponentImpl = authenticatedComponentImpl;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
      }

      @Override
      public AlertDetailSubModule_AlertDetailResponderStatesFragment.AlertDetailResponderStatesFragmentSubcomponent create(
          AlertDetailResponderStatesFragment instance) {
        // Rejects a null fragment with a NullPointerException before any subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new AlertDetailResponderStatesFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, instance);
      }
    }

    /**
     * Subcomponent scoped to a single AlertDetailNotesFragment. It sits below the app,
     * authenticated, main activity and alert detail scopes and reads providers from each.
     */
    private static final class AlertDetailNotesFragmentSubcomponentImpl implements AlertDetailSubModule_AlertDetailNotesFragment.AlertDetailNotesFragmentSubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final AuthenticatedComponentImpl authenticatedComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

      /**
       * Points at this instance so the anonymous provider in initialize can hand this subcomponent
       * to the add-note factory. Field initializers run before the constructor body, so it is
       * already set when initialize runs.
       */
      private final AlertDetailNotesFragmentSubcomponentImpl alertDetailNotesFragmentSubcomponentImpl = this;

      private Provider<AlertDetailNotesFragment> instanceProvider;

      private Provider<String> provideAlertIdProvider;

      private Provider<GetAlertNotesInteractor> getAlertNotesInteractorProvider;

      private Provider<Observable<Unit>> provideShouldRefreshProvider;

      private Provider<AlertDetailNotesViewModel> alertDetailNotesViewModelProvider;

      private Provider<AlertDetailNotesSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory> addNoteToAlertDialogFragmentSubcomponentFactoryProvider;

      private AlertDetailNotesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          AuthenticatedComponentImpl authenticatedComponentImpl,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
          AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl,
          AlertDetailNotesFragment instanceParam) {
        this.appComponentImpl = appComponentImpl;
        this.authenticatedComponentImpl = authenticatedComponentImpl;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
        // Must stay after the four parent assignments: initialize reads providers from
        // authenticatedComponentImpl, mainActivitySubcomponentImpl and
        // alertDetailFragmentSubcomponentImpl, and calling it earlier would dereference null
        // fields.
        initialize(instanceParam);
      }
      /**
       * Four of the five view models come from the main activity subcomponent, so they are shared
       * with the rest of that screen. AlertDetailNotesViewModel can be resolved only through this
       * map. A new map is built on every call.
       */
      private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(5)
            .put(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider)
            .put(MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider)
            .put(AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider)
            .put(SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider)
            .put(AlertDetailNotesViewModel.class, (Provider) alertDetailNotesViewModelProvider)
            .build();
      }

      /**
       * Creates a new factory with a new map on each call, so every injection gets its own
       * ViewModelFactory instance.
       */
      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
          ) {
        // The expected size of 51 matches the entries below: 9 from the app component, 8 from the
        // authenticated component, 29 from the main activity, 4 from the alert detail and 1 local.
        // It is only a capacity hint, but Guava's build() throws IllegalArgumentException if the
        // same class is put twice.
        return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51)
            .put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider)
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
            .put(AlertDetailInfoFragment.class, (Provider) alertDetailFragmentSubcomponentImpl.alertDetailInfoFragmentSubcomponentFactoryProvider)
            .put(AlertDetailNotesFragment.class, (Provider) alertDetailFragmentSubcomponentImpl.alertDetailNotesFragmentSubcomponentFactoryProvider)
            .put(AlertDetailLogsFragment.class, (Provider) alertDetailFragmentSubcomponentImpl.alertDetailLogsFragmentSubcomponentFactoryProvider)
            .put(AlertDetailResponderStatesFragment.class, (Provider) alertDetailFragmentSubcomponentImpl.alertDetailResponderStatesFragmentSubcomponentFactoryProvider)
            .put(AddNoteToAlertDialogFragment.class, (Provider) addNoteToAlertDialogFragmentSubcomponentFactoryProvider)
            .build();
      }

      /**
       * A new dispatching injector, with new maps, is built every time the fragment is injected.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        // The string-keyed map is empty, so dispatch looks up an injected object by its class
        // alone. Only the 51 classes listed above can be resolved through this injector.
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
      }

      /**
       * Providers are built in dependency order. Each create call receives providers assigned
       * above it, so moving a line up would pass a null provider into a factory.
       */
      private void initialize(final AlertDetailNotesFragment instanceParam) {
        // Wraps the fragment passed to the factory. The alert id below is read from this fragment,
        // so the subcomponent is bound to exactly one fragment instance.
        this.instanceProvider = InstanceFactory.create(instanceParam);
        // The alert id is derived from the fragment held by instanceProvider, which must therefore
        // be assigned first.
        this.provideAlertIdProvider = AlertDetailNotesModule_Companion_ProvideAlertIdFactory.create(instanceProvider);
        // The repositories come from the authenticated component, so note loading uses the
        // signed-in scope's data sources, not app-wide ones.
        this.getAlertNotesInteractorProvider = GetAlertNotesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.alertDataRepositoryProvider, (javax.inject.Provider) authenticatedComponentImpl.securityDataRepositoryProvider);
        // The refresh signal is taken from the alert detail's publish subject, so a refresh raised
        // by the parent detail screen reaches the notes view model.
        this.provideShouldRefreshProvider = AlertDetailNotesModule_Companion_ProvideShouldRefreshFactory.create(alertDetailFragmentSubcomponentImpl.provideRefreshDataPublishSubjectProvider);
        // Arguments are positional and must follow the view model constructor's parameter order.
        // The alert stream comes from the parent detail subcomponent, so notes and detail observe
        // the same alert.
        this.alertDetailNotesViewModelProvider = AlertDetailNotesViewModel_Factory.create(provideAlertIdProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertActionsControllerProvider, getAlertNotesInteractorProvider, alertDetailFragmentSubcomponentImpl.provideAlertObservableProvider, provideShouldRefreshProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertDetailAnalyticTrackerProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultAlertsAnalyticTrackerProvider);
        // Builds a new factory on every get() rather than caching one. Each add-note dialog is
        // therefore injected from a fresh factory tied to this notes subcomponent and its parents.
        this.addNoteToAlertDialogFragmentSubcomponentFactoryProvider = new Provider<AlertDetailNotesSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory>() {
          @Override
          public AlertDetailNotesSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory get() {
            return new ADNSM_ANF_AddNoteToAlertDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, alertDetailFragmentSubcomponentImpl, alertDetailNotesFragmentSubcomponentImpl);}
        };
      }

      @Override
      public void inject(AlertDetailNotesFragment instance) {
        injectAlertDetailNotesFragment(instance);
      }

      /**
       * Sets the view model factory first, then the Android injector, and returns the same
       * instance it was given.
       */
      private AlertDetailNotesFragment injectAlertDetailNotesFragment(
          AlertDetailNotesFragment instance) {
        // Both members are set on each inject call. Repeated injection of the same fragment
        // replaces them with new factory and injector objects.
        AlertDetailNotesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        // Gives the fragment an injector that can also reach the add-note dialog factory, which
        // only this subcomponent provides.
        AlertDetailNotesFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        return instance;
      }

    }

    private static final class AlertDetailNotesFragmentSubcomponentFactory implements AlertDetailSubModule_AlertDetailNotesFragment.AlertDetailNotesFragmentSubcomponent.Factory {

      private final AppComponentImpl appComponentImpl;

      private final AuthenticatedComponentImpl authenticatedComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;
    }
}
