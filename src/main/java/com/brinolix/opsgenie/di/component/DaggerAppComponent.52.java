package com.brinolix.opsgenie.di.component;

import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment;
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.ActionsOfSelectedAlertsDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailSubModule_AlertDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_AddNoteFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_AddTagsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ExecuteAutomationActionFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_UpdateMessageFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoSubModule_ViewAttachmentFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes.AlertDetailNotesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesFragment;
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
import dagger.internal.Provider;
import java.util.Map;

/**
 * Holder for the component implementations. Every nested class is private and static, so instances
 * come into being only from code inside this class.
 */
public final class DaggerAppComponent {

  /**
   * Scope for an alert info fragment, nested under the alert detail fragment. That in turn sits
   * under the main activity, the authenticated component and the app component. It keeps a
   * reference to each enclosing level so its injector map can reach their factory providers as
   * well as its own.
   */
  private static final class AlertDetailInfoFragmentSubcomponentImpl
      implements AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent {
    /**
     * The seven factory providers below are for dialogs opened from the alert info screen. They
     * are not final and are not set in the constructor, so they must be assigned before the
     * injector map is built. Otherwise ImmutableMap fails on the null value.
     */
    private Provider<AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment.ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory> actionsOfSelectedAlertsDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_AddNoteFragment.AddNoteToAlertDialogFragmentSubcomponent.Factory> addNoteToAlertDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory> addTagsDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_ExecuteAutomationActionFragment.ExecuteAutomationActionDialogFragmentSubcomponent.Factory> executeAutomationActionDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory> updateMessageDialogFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailInfoSubModule_ViewAttachmentFragment.ViewAttachmentDialogFragmentSubcomponent.Factory> viewAttachmentDialogFragmentSubcomponentFactoryProvider;

    /**
     * The four enclosing components below are final and set only once, at construction. They are
     * shared with sibling subcomponents, and nothing here owns their lifetime.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Supplies the factories for activities that are registered at this level, such as the main
     * activity and alert creation.
     */
    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    /**
     * Supplies the factories for fragments hosted by the main activity, including the alert detail
     * fragment that encloses this scope.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The direct parent. It supplies the factories for the sibling detail tabs: notes, logs and
     * responder states.
     */
    private final AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl;

    /**
     * Only records the enclosing components and creates no providers. All four arguments are
     * dereferenced when the injector map is built, so none may be null.
     */
    private AlertDetailInfoFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AlertDetailFragmentSubcomponentImpl alertDetailFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.alertDetailFragmentSubcomponentImpl = alertDetailFragmentSubcomponentImpl;
    }

    // Injector factories of this subcomponent and of all its enclosing components, keyed by the class they inject.
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 57 is the entry count, 9 from the app component, 8 from the authenticated component,
      // 29 from the main activity, 4 from the alert detail fragment and 7 of this subcomponent's
      // own. It only sizes the builder up front, so a wrong figure costs speed, not correctness,
      // but keep it in step when entries change. ImmutableMap throws on a null value at put and on
      // a repeated key at build, so each class may appear once, and every provider read here must
      // already be assigned when this runs. The raw Map cast is needed because Java generics are
      // invariant: a provider of a specific subcomponent factory type is not a provider of
      // AndroidInjector.Factory<?>, so only an unchecked conversion fits them into the declared
      // value type.
      return (Map) ImmutableMap.builderWithExpectedSize(57)
          .put(
              OGFirebaseMessagingService.class, appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(NotificationActionReceiver.class, appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider)
          .put(NotificationDismissReceiver.class, appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider)
          .put(FileDownloadManagerReceiver.class, appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider)
          .put(AppUpdatedReceiver.class, appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider)
          .put(SplashActivity.class, appComponentImpl.splashActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, appComponentImpl.loginActivitySubcomponentFactoryProvider)
          .put(DeepLinkHandlerActivity.class, appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider)
          .put(PushNavigationHandlerActivity.class, appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider)
          .put(CreateAlertActivity.class, authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider)
          .put(CreateIncidentActivity.class, authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider)
          .put(OverrideActivity.class, authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider)
          .put(TwilioActivity.class, authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider)
          .put(IccSetupActivity.class, authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider)
          .put(SwitchAccountActivity.class, authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider)
          .put(ReadOnlyActivity.class, authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider)
          .put(ScheduleFragment.class, mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider)
          .put(MuteDialogFragment.class, mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider)
          .put(DashboardFragment.class, mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider)
          .put(AlertsFragment.class, mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider)
          .put(AlertDetailFragment.class, mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider)
          .put(IncidentsFragment.class, mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider)
          .put(IncidentDetailFragment.class, mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider)
          .put(IncidentTimingsFragment.class, mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider)
          .put(IncidentRespondersFragment.class, mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider)
          .put(IncidentAssociatedAlertsFragment.class, mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider)
          .put(IncidentExtraPropertiesFragment.class, mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider)
          .put(IncidentStatusFragment.class, mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider)
          .put(JiraLinkedEntitiesFragment.class, mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider)
          .put(JiraLinkEntityFragment.class, mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider)
          .put(PostmortemFragment.class, mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider)
          .put(WhoIsOnCallFragment.class, mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider)
          .put(DirectoryFragment.class, mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider)
          .put(MyProfileFragment.class, mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider)
          .put(ContactMethodsFragment.class, mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider)
          .put(ForwardingsFragment.class, mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider)
          .put(NotificationRulesFragment.class, mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider)
          .put(NotificationSoundsFragment.class, mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider)
          .put(ProfileFragment.class, mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)
          .put(QuietHoursFragment.class, mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider)
          .put(ServicesFragment.class, mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider)
          .put(ServiceDetailFragment.class, mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider)
          .put(AnnouncementsFragment.class, mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider)
          .put(AnnouncementDetailFragment.class, mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider)
          .put(SettingsFragment.class, mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)
          .put(AlertDetailInfoFragment.class, alertDetailFragmentSubcomponentImpl.alertDetailInfoFragmentSubcomponentFactoryProvider)
          .put(AlertDetailNotesFragment.class, alertDetailFragmentSubcomponentImpl.alertDetailNotesFragmentSubcomponentFactoryProvider)
          .put(AlertDetailLogsFragment.class, alertDetailFragmentSubcomponentImpl.alertDetailLogsFragmentSubcomponentFactoryProvider)
          .put(AlertDetailResponderStatesFragment.class, alertDetailFragmentSubcomponentImpl.alertDetailResponderStatesFragmentSubcomponentFactoryProvider)
          .put(AddNoteToAlertDialogFragment.class, addNoteToAlertDialogFragmentSubcomponentFactoryProvider)
          .put(AddTagsDialogFragment.class, addTagsDialogFragmentSubcomponentFactoryProvider)
          .put(UpdateMessageDialogFragment.class, updateMessageDialogFragmentSubcomponentFactoryProvider)
          .put(SelectRecipientDialogFragment.class, selectRecipientDialogFragmentSubcomponentFactoryProvider)
          .put(ExecuteAutomationActionDialogFragment.class, executeAutomationActionDialogFragmentSubcomponentFactoryProvider)
          .put(ActionsOfSelectedAlertsDialogFragment.class, actionsOfSelectedAlertsDialogFragmentSubcomponentFactoryProvider)
          .put(ViewAttachmentDialogFragment.class, viewAttachmentDialogFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds the injector that members of this subcomponent use to inject their own children. Any
     * class missing from the map cannot be injected through it, even if an enclosing component
     * could inject it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, empty map is the string-keyed table, so injectors are found only by Class key.
      // Each call rebuilds the whole map and returns a new injector. Nothing here caches the
      // result.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }
  }
}
