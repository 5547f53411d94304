package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.conference.HasUserICCRightInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.AddImpactedServicesToIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentChatChannelsInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveImpactedServicesFromIncidentInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor;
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
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_IncidentDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailSubModule_IncidentDetailTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_AddTagsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_SelectRecipientFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoSubModule_UpdateMessageFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoViewModel;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment;
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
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

/**
 * Silences the warnings from the raw Provider casts used to fit typed providers into the ViewModel
 * and injector-factory maps.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // Creates the timeline fragment's subcomponent. It holds the app, authenticated, main activity
  // and incident detail scopes so the created subcomponent can reach bindings from each of them.
  private static final class IncidentDetailTimelineFragmentSubcomponentFactory implements IncidentDetailSubModule_IncidentDetailTimelineFragment.IncidentDetailTimelineFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    /**
     * Private, so instances are made only within DaggerAppComponent, which supplies the four
     * enclosing scopes.
     */
    private IncidentDetailTimelineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;
    }

    @Override
    public IncidentDetailSubModule_IncidentDetailTimelineFragment.IncidentDetailTimelineFragmentSubcomponent create(IncidentDetailTimelineFragment instance) {
      // A null fragment fails here at once with a NullPointerException, instead of being stored
      // and failing later during injection.
      Preconditions.checkNotNull(instance);
      // Each call returns a new subcomponent bound to the given fragment. The four enclosing
      // scopes are shared by every subcomponent this factory creates.
      return new IncidentDetailTimelineFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, incidentDetailFragmentSubcomponentImpl, instance);
    }
  }

  // Component for one IncidentDetailInfoFragment. It adds the info ViewModel, the incident-related
  // interactors and the dialog fragment injector factories on top of the four enclosing scopes.
  private static final class IncidentDetailInfoFragmentSubcomponentImpl implements IncidentDetailSubModule_IncidentDetailInfoFragment.IncidentDetailInfoFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl;

    /**
     * Holds this same instance. Its field layout then matches the parent references, so it can be
     * handed on in the same form as the other four when nested subcomponents are created.
     */
    private final IncidentDetailInfoFragmentSubcomponentImpl incidentDetailInfoFragmentSubcomponentImpl = this;

    private Provider<AddImpactedServicesToIncidentInteractor> addImpactedServicesToIncidentInteractorProvider;

    private Provider<RemoveImpactedServicesFromIncidentInteractor> removeImpactedServicesFromIncidentInteractorProvider;

    private Provider<GetPostmortemInfoInteractor> getPostmortemInfoInteractorProvider;

    private Provider<GetIncidentChatChannelsInteractor> getIncidentChatChannelsInteractorProvider;

    private Provider<HasUserICCRightInteractor> hasUserICCRightInteractorProvider;

    /**
     * Per-fragment binding read by the providers in this component. It is not part of any
     * enclosing scope.
     */
    private Provider<String> provideIncidentIdProvider;

    private Provider<IncidentDetailInfoViewModel> incidentDetailInfoViewModelProvider;

    private Provider<GetPostmortemIdInteractor> getPostmortemIdInteractorProvider;

    /**
     * Provider for the fragment this component was created for. It is set by initialize from the
     * constructor argument.
     */
    private Provider<IncidentDetailInfoFragment> instanceProvider;

    /**
     * The six dialog factory providers are declared only at this level. The dialogs they serve can
     * therefore be injected only through this component's dispatcher, not through any ancestor.
     */
    private Provider<IncidentDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.Factory> addTagsDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_UpdateMessageFragment.UpdateMessageDialogFragmentSubcomponent.Factory> updateMessageDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.Factory> selectRecipientDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment.RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory> removeRespondersOfIncidentDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment.ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory> actionsOfSelectedIncidentDialogFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailInfoSubModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent.Factory> selectServiceDialogFragmentSubcomponentFactoryProvider;

    /**
     * Every argument must come from the enclosing chain of the same fragment. Mixing scopes from
     * different activities or incidents would make the maps below combine unrelated providers.
     */
    private IncidentDetailInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IncidentDetailFragmentSubcomponentImpl incidentDetailFragmentSubcomponentImpl,
        IncidentDetailInfoFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.incidentDetailFragmentSubcomponentImpl = incidentDetailFragmentSubcomponentImpl;

      // Runs last, after the four parent references are assigned. The provider fields are
      // non-final and stay null until set here. Both map methods read them, so neither map may be
      // built before this call returns.
      initialize(instanceParam);

    }

    /**
     * Class-keyed ViewModel providers for ViewModelFactory. A ViewModel class missing here cannot
     * be produced by the factory this component builds.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // ImmutableMap.of with five pairs fails on a duplicate key, so each ViewModel class may
      // appear once. Four providers are reused from the main activity scope. Only
      // IncidentDetailInfoViewModel comes from this component, which makes it available only to
      // factories built here. The raw (Provider) casts are needed because Provider<MainViewModel>
      // is not a Provider<ViewModel> under Java generics.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, IncidentDetailInfoViewModel.class, (Provider) incidentDetailInfoViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new factory, backed by a freshly built map, is made on every call. Nothing is cached, so
      // each caller gets its own ViewModelFactory instance over the same providers.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds the full class-to-injector-factory table for dispatching Android injection from this
     * scope. Classes not listed cannot be injected through it.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 54 matches the number of put calls: 9 app-level, 8 authenticated, 29
      // main-activity, 2 incident-detail and 6 local entries. It is only a sizing hint, but keep
      // it in step when entries are added or removed. build() rejects duplicate keys with an
      // IllegalArgumentException, so a class may be bound here only once across all scopes.
      // Entries run from the widest scope to this one, and every ancestor's injector factories are
      // merged in. An injection request for any of these classes can then be dispatched from this
      // component.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(54).put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, (Provider) mainActivitySubcomponentImpl.scheduleFragmentSubcomponentFactoryProvider).put(MuteDialogFragment.class, (Provider) mainActivitySubcomponentImpl.muteDialogFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) mainActivitySubcomponentImpl.dashboardFragmentSubcomponentFactoryProvider).put(AlertsFragment.class, (Provider) mainActivitySubcomponentImpl.alertsFragmentSubcomponentFactoryProvider).put(AlertDetailFragment.class, (Provider) mainActivitySubcomponentImpl.alertDetailFragmentSubcomponentFactoryProvider).put(IncidentsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentsFragmentSubcomponentFactoryProvider).put(IncidentDetailFragment.class, (Provider) mainActivitySubcomponentImpl.incidentDetailFragmentSubcomponentFactoryProvider).put(IncidentTimingsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentTimingsFragmentSubcomponentFactoryProvider).put(IncidentRespondersFragment.class, (Provider) mainActivitySubcomponentImpl.incidentRespondersFragmentSubcomponentFactoryProvider).put(IncidentAssociatedAlertsFragment.class, (Provider) mainActivitySubcomponentImpl.incidentAssociatedAlertsFragmentSubcomponentFactoryProvider).put(IncidentExtraPropertiesFragment.class, (Provider) mainActivitySubcomponentImpl.incidentExtraPropertiesFragmentSubcomponentFactoryProvider).put(IncidentStatusFragment.class, (Provider) mainActivitySubcomponentImpl.incidentStatusFragmentSubcomponentFactoryProvider).put(JiraLinkedEntitiesFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkedEntitiesFragmentSubcomponentFactoryProvider).put(JiraLinkEntityFragment.class, (Provider) mainActivitySubcomponentImpl.jiraLinkEntityFragmentSubcomponentFactoryProvider).put(PostmortemFragment.class, (Provider) mainActivitySubcomponentImpl.postmortemFragmentSubcomponentFactoryProvider).put(WhoIsOnCallFragment.class, (Provider) mainActivitySubcomponentImpl.whoIsOnCallFragmentSubcomponentFactoryProvider).put(DirectoryFragment.class, (Provider) mainActivitySubcomponentImpl.directoryFragmentSubcomponentFactoryProvider).put(MyProfileFragment.class, (Provider) mainActivitySubcomponentImpl.myProfileFragmentSubcomponentFactoryProvider).put(ContactMethodsFragment.class, (Provider) mainActivitySubcomponentImpl.contactMethodsFragmentSubcomponentFactoryProvider).put(ForwardingsFragment.class, (Provider) mainActivitySubcomponentImpl.forwardingsFragmentSubcomponentFactoryProvider).put(NotificationRulesFragment.class, (Provider) mainActivitySubcomponentImpl.notificationRulesFragmentSubcomponentFactoryProvider).put(NotificationSoundsFragment.class, (Provider) mainActivitySubcomponentImpl.notificationSoundsFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(QuietHoursFragment.class, (Provider) mainActivitySubcomponentImpl.quietHoursFragmentSubcomponentFactoryProvider).put(ServicesFragment.class, (Provider) mainActivitySubcomponentImpl.servicesFragmentSubcomponentFactoryProvider).put(ServiceDetailFragment.class, (Provider) mainActivitySubcomponentImpl.serviceDetailFragmentSubcomponentFactoryProvider).put(AnnouncementsFragment.class, (Provider) mainActivitySubcomponentImpl.announcementsFragmentSubcomponentFactoryProvider).put(AnnouncementDetailFragment.class, (Provider) mainActivitySubcomponentImpl.announcementDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(IncidentDetailInfoFragment.class, (Provider) incidentDetailFragmentSubcomponentImpl.incidentDetailInfoFragmentSubcomponentFactoryProvider).put(IncidentDetailTimelineFragment.class, (Provider) incidentDetailFragmentSubcomponentImpl.incidentDetailTimelineFragmentSubcomponentFactoryProvider).put(AddTagsDialogFragment.class, (Provider) addTagsDialogFragmentSubcomponentFactoryProvider).put(UpdateMessageDialogFragment.class, (Provider) updateMessageDialogFragmentSubcomponentFactoryProvider).put(SelectRecipientDialogFragment.class, (Provider) selectRecipientDialogFragmentSubcomponentFactoryProvider).put(RemoveRespondersOfIncidentDialogFragment.class, (Provider) removeRespondersOfIncidentDialogFragmentSubcomponentFactoryProvider).put(ActionsOfSelectedIncidentDialogFragment.class, (Provider) actionsOfSelectedIncidentDialogFragmentSubcomponentFactoryProvider).put(SelectServiceDialogFragment.class, (Provider) selectServiceDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Dispatcher over the map above. It is rebuilt on each call, so entries always reflect the
     * providers as currently set on this instance and its parents.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The empty second map means no injector factory is keyed by class name. Every lookup goes
      // through the class-keyed map built above. A new dispatcher and a new map are produced on
      // each call.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}
