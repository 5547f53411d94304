package com.brinolix.opsgenie.di.component;

import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_NotificationActionReceiver;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_MainActivity;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.announcement.GetAnnouncementsInteractor;
import com.brinolix.opsgenie.domain.interactor.announcement.MarkAnnouncementAsReadInteractor;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardOnCallDataInteractor;
import com.brinolix.opsgenie.domain.interactor.dashboard.IsUserMutedInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LogoutInteractor;
import com.brinolix.opsgenie.domain.interactor.mobilesettings.UpdateSettingsInteractor;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.MuteNotificationsInteractor;
import com.brinolix.opsgenie.domain.interactor.user.MuteNotificationsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.UnmuteNotificationsInteractor;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsModule_AlertsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailModule_AlertDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule_AnnouncementsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardModule_DashboardFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryModule_DirectoryFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsModule_IncidentsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentDetailFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentStatusFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkEntityDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule_JiraLinkedEntitiesFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteDialogFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteModule_MuteDialogFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteSubModule;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteSubModule_Companion_BindFragmentAsGeniebarProviderFactory;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteViewModel;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.mute.MuteViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ContactMethodsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ForwardingsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_MyProfileFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_NotificationRulesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_NotificationSoundsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_ProfileFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_QuietHoursFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemModule_PostmortemFragment;
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleModule_ScheduleFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesModule_ServiceDetailFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesModule_ServicesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsModule_SettingsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Root of the component tree: app, then authenticated, then MainActivity, then fragment. Nested
 * subcomponents keep references to their ancestors to reach bindings declared higher up.
 */
public final class DaggerAppComponent {
  /**
   * Holds the app component so that every receiver subcomponent it creates can reach app-level
   * providers.
   */
  private static final class NotificationActionReceiverSubcomponentFactory implements BroadcastReceiverModule_NotificationActionReceiver.NotificationActionReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationActionReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BroadcastReceiverModule_NotificationActionReceiver.NotificationActionReceiverSubcomponent create(NotificationActionReceiver instance) {
      // A null receiver fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new NotificationActionReceiverSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for one NotificationActionReceiver. Its only injected member is the notification
   * action router.
   */
  private static final class NotificationActionReceiverSubcomponentImpl implements BroadcastReceiverModule_NotificationActionReceiver.NotificationActionReceiverSubcomponent {
    private final NotificationActionReceiverSubcomponentImpl notificationActionReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NotificationActionReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationActionReceiver instanceParam) {

      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(NotificationActionReceiver instance) {
      injectNotificationActionReceiver(instance);
    }

    private NotificationActionReceiver injectNotificationActionReceiver(
        NotificationActionReceiver instance) {
      // The router is fetched from the app-level provider on each injection. Whether repeated
      // calls share one router depends on how that provider is scoped.
      NotificationActionReceiver_MembersInjector.injectNotificationActionRouter(instance, appComponentImpl.notificationActionRouterProvider.get());
      return instance;
    }
  }

  /**
   * Captures the app, authenticated and MainActivity levels, so each MyProfileFragment
   * subcomponent can resolve bindings from all three.
   */
  private static final class MyProfileFragmentSubcomponentFactory implements MyProfileModule_MyProfileFragment$app_prodRelease.MyProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MyProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MyProfileModule_MyProfileFragment$app_prodRelease.MyProfileFragmentSubcomponent create(MyProfileFragment instance) {
      // Rejects a null fragment before the subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new MyProfileFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent for a single MyProfileFragment. It keeps no providers of its own and delegates
   * every dependency to its ancestors.
   */
  private static final class MyProfileFragmentSubcomponentImpl implements MyProfileModule_MyProfileFragment$app_prodRelease.MyProfileFragmentSubcomponent {
    private final MyProfileFragmentSubcomponentImpl myProfileFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MyProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MyProfileFragment instanceParam) {

      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(MyProfileFragment instance) {
      injectMyProfileFragment(instance);
    }

    private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
      // Dependencies come from three levels: runtime storage from the app component, the error
      // logger from the authenticated component, and the view model factory from the activity
      // subcomponent.
      MyProfileFragment_MembersInjector.injectRuntimeStorage(instance, appComponentImpl.runtimeStorageProvider.get());
      MyProfileFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      // Unlike the mute dialog, this fragment reuses the view model factory of its enclosing
      // MainActivity subcomponent. The ViewModels it can obtain are therefore the ones that
      // activity level offers.
      MyProfileFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Captures the three ancestor levels that a mute dialog subcomponent needs for its interactor,
   * analytics tracker and error logger.
   */
  private static final class MuteDialogFragmentSubcomponentFactory implements MuteModule_MuteDialogFragment$app_prodRelease.MuteDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MuteDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MuteModule_MuteDialogFragment$app_prodRelease.MuteDialogFragmentSubcomponent create(MuteDialogFragment instance) {
      // Rejects a null dialog. The subcomponent stores this instance and wires it into its
      // providers, so it must be non-null.
      Preconditions.checkNotNull(instance);
      return new MuteDialogFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Subcomponent for one MuteDialogFragment. It builds its own ViewModel factory, because
   * MuteViewModel depends on this specific dialog acting as the Geniebar provider.
   */
  private static final class MuteDialogFragmentSubcomponentImpl implements MuteModule_MuteDialogFragment$app_prodRelease.MuteDialogFragmentSubcomponent {
    private final MuteDialogFragmentSubcomponentImpl muteDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Kept so that bundle() and savedStateViewModelFactory() can reach the dialog after
     * construction.
     */
    private final MuteDialogFragment instance;

    /**
     * These provider fields are not final because they are assigned in initialize rather than at
     * declaration.
     */
    private Provider<MuteDialogFragment> instanceProvider;

    private Provider<MuteNotificationsInteractor> muteNotificationsInteractorProvider;

    private Provider<GeniebarProvider> bindFragmentAsGeniebarProvider;

    private MuteViewModel_Factory muteViewModelProvider;

    private Provider<MuteViewModel.Factory> factoryProvider;

    private MuteDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MuteDialogFragment instanceParam) {

      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.instance = instanceParam;
      // initialize must run after the ancestor fields are assigned, because it reads
      // authenticatedComponentImpl's providers; calling it earlier would throw a
      // NullPointerException.
      initialize(instanceParam);

    }

    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(
        ) {
      // This map holds only MuteViewModel. Asking this fragment's factory for any other ViewModel
      // class finds no entry. factoryProvider.get() runs each time the map is built.
      return ImmutableMap.of(MuteViewModel.class, factoryProvider.get());
    }

    /**
     * Reads the fragment's extras at call time, so it reflects whatever arguments the fragment
     * holds when injection happens.
     */
    private Bundle bundle() {
      return MuteSubModule.Companion.provideFragmentExtras$app_prodRelease(instance);
    }

    private SavedStateViewModelFactory savedStateViewModelFactory() {
      // Uses the stored instance rather than the inject argument, so it always refers to the
      // dialog this subcomponent was created with.
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MuteDialogFragment instanceParam) {
      // The order of these assignments matters: each factory takes the providers built above it.
      // The chain is instanceProvider, then bindFragmentAsGeniebarProvider, then
      // muteViewModelProvider, then factoryProvider. Moving a line up would pass a null provider.
      this.muteNotificationsInteractorProvider = MuteNotificationsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // Wraps the dialog that this subcomponent was created for, so the Geniebar binding can treat
      // that same fragment as a GeniebarProvider.
      this.instanceProvider = InstanceFactory.create(instanceParam);
      this.bindFragmentAsGeniebarProvider = MuteSubModule_Companion_BindFragmentAsGeniebarProviderFactory.create(instanceProvider);
      this.muteViewModelProvider = MuteViewModel_Factory.create(muteNotificationsInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultMuteAnalyticsTrackerProvider, bindFragmentAsGeniebarProvider);
      // The MuteViewModel.Factory from this provider is later stored as a
      // SavedStateViewModelAssistedFactory, so the two types must stay compatible.
      this.factoryProvider = MuteViewModel_Factory_Impl.createFactoryProvider(muteViewModelProvider);
    }

    @Override
    public void inject(MuteDialogFragment instance) {
      injectMuteDialogFragment(instance);
    }

    /**
     * The error logger comes from the authenticated level, while the view model factory is local
     * to this dialog.
     */
    private MuteDialogFragment injectMuteDialogFragment(MuteDialogFragment instance) {
      MuteDialogFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      // A new SavedStateViewModelFactory is built on every inject call. It uses this fragment as
      // the saved-state owner and passes the bundle taken from the fragment.
      MuteDialogFragment_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for MainActivity. It holds providers for activity-level ViewModels, interactors
   * and the factories of every fragment subcomponent nested under the activity.
   */
  private static final class MainActivitySubcomponentImpl implements AuthenticatedActivityModule_MainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    /**
     * The activity instance is exposed through a provider so that it can be bound as the
     * GeniebarProvider below.
     */
    private Provider<MainActivity> instanceProvider;

    private Provider<GeniebarProvider> bindMainActivityAsGeniebarProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<GetDashboardOnCallDataInteractor> getDashboardOnCallDataInteractorProvider;

    private Provider<IsUserMutedInteractor> isUserMutedInteractorProvider;

    private Provider<LogoutInteractor> logoutInteractorProvider;

    private Provider<GetAnnouncementsInteractor> getAnnouncementsInteractorProvider;

    private Provider<MarkAnnouncementAsReadInteractor> markAnnouncementAsReadInteractorProvider;

    private Provider<AnnouncementsViewModel> announcementsViewModelProvider;

    private Provider<UnmuteNotificationsInteractor> unmuteNotificationsInteractorProvider;

    /**
     * Fragment subcomponent factories are held as providers, so each fragment can be given its own
     * subcomponent on request.
     */
    private Provider<MyProfileModule_MyProfileFragment$app_prodRelease.MyProfileFragmentSubcomponent.Factory> myProfileFragmentSubcomponentFactoryProvider;

    private Provider<MuteModule_MuteDialogFragment$app_prodRelease.MuteDialogFragmentSubcomponent.Factory> muteDialogFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileViewModel> myProfileViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<AlertsModule_AlertsFragment$app_prodRelease.AlertsFragmentSubcomponent.Factory> alertsFragmentSubcomponentFactoryProvider;

    private Provider<AlertDetailModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.Factory> alertDetailFragmentSubcomponentFactoryProvider;

    private Provider<IncidentsModule_IncidentsFragment$app_prodRelease.IncidentsFragmentSubcomponent.Factory> incidentsFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentDetailFragment.IncidentDetailFragmentSubcomponent.Factory> incidentDetailFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentTimingsFragment.IncidentTimingsFragmentSubcomponent.Factory> incidentTimingsFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentRespondersFragment.IncidentRespondersFragmentSubcomponent.Factory> incidentRespondersFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentStatusFragment.IncidentStatusFragmentSubcomponent.Factory> incidentStatusFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentAssociatedAlertsFragment.IncidentAssociatedAlertsFragmentSubcomponent.Factory> incidentAssociatedAlertsFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent.Factory> incidentExtraPropertiesFragmentSubcomponentFactoryProvider;

    private Provider<ScheduleModule_ScheduleFragment$app_prodRelease.ScheduleFragmentSubcomponent.Factory> scheduleFragmentSubcomponentFactoryProvider;

    private Provider<AnnouncementsModule_AnnouncementsFragment$app_prodRelease.AnnouncementsFragmentSubcomponent.Factory> announcementsFragmentSubcomponentFactoryProvider;

    private Provider<AnnouncementsModule_AnnouncementDetailFragment$app_prodRelease.AnnouncementDetailFragmentSubcomponent.Factory> announcementDetailFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_ProfileFragment$app_prodRelease.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_ContactMethodsFragment$app_prodRelease.ContactMethodsFragmentSubcomponent.Factory> contactMethodsFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_NotificationRulesFragment$app_prodRelease.NotificationRulesFragmentSubcomponent.Factory> notificationRulesFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent.Factory> forwardingsFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_QuietHoursFragment$app_prodRelease.QuietHoursFragmentSubcomponent.Factory> quietHoursFragmentSubcomponentFactoryProvider;

    private Provider<MyProfileModule_NotificationSoundsFragment$app_prodRelease.NotificationSoundsFragmentSubcomponent.Factory> notificationSoundsFragmentSubcomponentFactoryProvider;

    private Provider<WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease.WhoIsOnCallFragmentSubcomponent.Factory> whoIsOnCallFragmentSubcomponentFactoryProvider;

    private Provider<DirectoryModule_DirectoryFragment.DirectoryFragmentSubcomponent.Factory> directoryFragmentSubcomponentFactoryProvider;

    private Provider<PostmortemModule_PostmortemFragment.PostmortemFragmentSubcomponent.Factory> postmortemFragmentSubcomponentFactoryProvider;

    private Provider<DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

    private Provider<ServicesModule_ServicesFragment$app_prodRelease.ServicesFragmentSubcomponent.Factory> servicesFragmentSubcomponentFactoryProvider;

    private Provider<ServicesModule_ServiceDetailFragment$app_prodRelease.ServiceDetailFragmentSubcomponent.Factory> serviceDetailFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_JiraLinkEntityDialogFragment.JiraLinkEntityFragmentSubcomponent.Factory> jiraLinkEntityFragmentSubcomponentFactoryProvider;

    private Provider<IncidentDetailModule_JiraLinkedEntitiesFragment.JiraLinkedEntitiesFragmentSubcomponent.Factory> jiraLinkedEntitiesFragmentSubcomponentFactoryProvider;

    private Provider<UpdateSettingsInteractor> updateSettingsInteractorProvider;

    private Provider<SettingsModule_SettingsFragment$app_prodRelease.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider;
  }
}
