package com.brinolix.opsgenie.di.component;

import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.ConfirmAllActionForAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertListInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertsInSavedSearchInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesInteractor;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsModule_AlertsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_AddNoteFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_AlertListFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsSubModule_SelectRecipientFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.ActionsOfSelectedAlertsDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease;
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
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Dependency graph for the app. Its nested classes each build one child scope per injected Android
 * object, and each keeps references to all of its enclosing scopes.
 */
public final class DaggerAppComponent {

  /**
   * Builds the AnnouncementDetailFragment child scope below the main activity scope.
   */
  private static final class AnnouncementDetailFragmentSubcomponentFactory implements AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Keeps the three enclosing scopes so that every child it creates shares them instead of
     * making its own.
     */
    private AnnouncementDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent create(
        AnnouncementDetailFragment instance) {
      // A null fragment fails here with NullPointerException before any child scope is built.
      Preconditions.checkNotNull(instance);
      // Every call returns a new child scope; nothing is cached.
      return new AnnouncementDetailFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Child scope for one AlertsFragment. Each create() call on its factory yields a separate
   * instance bound to that fragment.
   */
  private static final class AlertsFragmentSubcomponentImpl implements AlertsModule_AlertsFragment$app_prodRelease.AlertsFragmentSubcomponent {
    /**
     * The provider fields are not final and get no value in the constructor. They stay null until
     * initialize() sets them, so the map methods below must not run before that.
     */
    private Provider<AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory> actionsOfSelectedAlertsDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertsSubModule_AddNoteFragment$app_prodRelease.AddNoteToAlertDialogFragmentSubcomponent.Factory> addNoteToAlertDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertsSubModule_AlertListFragment$app_prodRelease.AlertListFragmentSubcomponent.Factory> alertListFragmentSubcomponentFactoryProvider;

    /**
     * Held as the concrete AlertsViewModel_Factory type rather than a Provider.
     */
    private AlertsViewModel_Factory alertsViewModelProvider;

    private Provider<CheckAllActionInteractor> checkAllActionInteractorProvider;

    private Provider<ConfirmAllActionForAlertInteractor> confirmAllActionForAlertInteractorProvider;

    private Provider<AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease.ExecuteAutomationActionDialogFragmentSubcomponent.Factory> executeAutomationActionDialogFragmentSubcomponentFactoryProvider;

    /**
     * Source of the AlertsViewModel assisted factory placed in the view-model map.
     */
    private Provider<AlertsViewModel.Factory> factoryProvider;

    private Provider<GetAlertListInteractor> getAlertListInteractorProvider;

    private Provider<GetAlertsInSavedSearchInteractor> getAlertsInSavedSearchInteractorProvider;

    private Provider<GetSavedSearchesInteractor> getSavedSearchesInteractorProvider;

    private Provider<AlertsFragment> instanceProvider;

    private Provider<PackageManager> providePackageManagerProvider;

    private Provider<AlertsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    /**
     * Points at this same object.
     */
    private final AlertsFragmentSubcomponentImpl alertsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The fragment this scope was made for. It is read again each time the arguments or the
     * view-model factory is built.
     */
    private final AlertsFragment instance;

    private AlertsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AlertsFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.instance = instanceParam;
      // The parent scopes and the fragment are assigned before initialize(instanceParam) runs, so
      // they are already set when it does.
      initialize(instanceParam);
    }

    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(
        ) {
      // Maps only AlertsViewModel, so the factory built from it knows no other view-model class.
      // factoryProvider.get() is called again on every call.
      return ImmutableMap.<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>of(AlertsViewModel.class, (factoryProvider.get()));
    }

    private Bundle bundle() {
      // The fragment's arguments, obtained through AlertsSubModule. They are passed as the third
      // argument of SavedStateViewModelFactory.
      return AlertsSubModule.Companion.provideFragmentArgs$app_prodRelease(instance);
    }

    private SavedStateViewModelFactory savedStateViewModelFactory() {
      // A new factory is built on every call from the one-entry map, this fragment and its
      // arguments.
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }

    /**
     * Merges the factories of every enclosing scope with the five owned here. That lets one
     * injector serve any class in the hierarchy, from the messaging service down to the alert
     * dialogs.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds 51 entries, matching the expected size: 5 service and receiver entries and 4
      // activities from the app scope, 8 activities from the authenticated scope, 29 fragments
      // from the main activity scope, and the 5 dialog and list fragments owned here. Guava's
      // builder throws IllegalArgumentException on build() if a class is put twice, so a class
      // bound in two scopes breaks this call. The raw casts let factories of different types share
      // one value type, so a key paired with the wrong factory shows up only when that class is
      // injected.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51).put(OGFirebaseMessagingService.class, ((javax.inject.Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider)).put(NotificationActionReceiver.class, ((javax.inject.Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider)).put(NotificationDismissReceiver.class, ((javax.inject.Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider)).put(FileDownloadManagerReceiver.class, ((javax.inject.Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider)).put(AppUpdatedReceiver.class, ((javax.inject.Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider)).put(SplashActivity.class, ((javax.inject.Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((javax.inject.Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider)).put(DeepLinkHandlerActivity.class, ((javax.inject.Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider)).put(PushNavigationHandlerActivity.class, ((javax.inject.Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider)).put(MainActivity.class, ((javax.inject.Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider)).put(CreateAlertActivity.class, ((javax.inject.Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider)).put(CreateIncidentActivity.class, ((javax.inject.Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider)).put(OverrideActivity.class, ((javax.inject.Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider)).put(TwilioActivity.class, ((javax.inject.Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider)).put(IccSetupActivity.class, ((javax.inject.Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider)).put(SwitchAccountActivity.class, ((javax.inject.Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider)).put(ReadOnlyActivity.class, ((javax.inject.Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider)).put(ScheduleFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider)).put(MuteDialogFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider)).put(DashboardFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider)).put(AlertsFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider)).put(AlertDetailFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider)).put(IncidentsFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider)).put(IncidentDetailFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider)).put(IncidentTimingsFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider)).put(IncidentRespondersFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider)).put(IncidentAssociatedAlertsFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider)).put(IncidentExtraPropertiesFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider)).put(IncidentStatusFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider)).put(JiraLinkedEntitiesFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider)).put(JiraLinkEntityFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider)).put(PostmortemFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider)).put(WhoIsOnCallFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider)).put(DirectoryFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider)).put(MyProfileFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider)).put(ContactMethodsFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider)).put(ForwardingsFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider)).put(NotificationRulesFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider)).put(NotificationSoundsFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider)).put(ProfileFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)).put(QuietHoursFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider)).put(ServicesFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider)).put(ServiceDetailFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider)).put(AnnouncementsFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider)).put(AnnouncementDetailFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider)).put(SettingsFragment.class, ((javax.inject.Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)).put(AlertListFragment.class, ((javax.inject.Provider) (Provider) alertListFragmentSubcomponentFactoryProvider)).put(AddNoteToAlertDialogFragment.class, ((javax.inject.Provider) (Provider) addNoteToAlertDialogFragmentSubcomponentFactoryProvider)).put(SelectRecipientDialogFragment.class, ((javax.inject.Provider) (Provider) selectRecipientDialogFragmentSubcomponentFactoryProvider)).put(ExecuteAutomationActionDialogFragment.class, ((javax.inject.Provider) (Provider) executeAutomationActionDialogFragmentSubcomponentFactoryProvider)).put(ActionsOfSelectedAlertsDialogFragment.class, ((javax.inject.Provider) (Provider) actionsOfSelectedAlertsDialogFragmentSubcomponentFactoryProvider)).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is empty, so factories are looked up by class only. A class absent from the
      // first map has no factory, and inject() then throws IllegalArgumentException. A new map and
      // injector are built on every call.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

  }
}
