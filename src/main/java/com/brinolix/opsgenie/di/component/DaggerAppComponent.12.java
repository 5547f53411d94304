package com.brinolix.opsgenie.di.component;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.module.app.BroadcastReceiverModule_NotificationDismissReceiver;
import com.brinolix.opsgenie.di.module.app.ServiceModule_FirebaseMessagingService;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_OverrideActivity;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.user.EnablePreferenceInteractor;
import com.brinolix.opsgenie.domain.interactor.user.EnablePreferenceInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.EnableRuleInteractor;
import com.brinolix.opsgenie.domain.interactor.user.EnableRuleInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.GetListDestinationsAndRulesInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetListDestinationsAndRulesInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.UpdateMobileSoundOfRuleInteractor;
import com.brinolix.opsgenie.domain.interactor.user.UpdateMobileSoundOfRuleInteractor_Factory;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver_MembersInjector;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.MainViewModel;
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_NotificationRulesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule_NotificationSoundsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules.NotificationRulesViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsModule_Companion_ProvideInitialStateFactory;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsState;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsViewModel;
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.NotificationSoundsViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules.OnCallSchedulesPageFragment;
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules.OnCallSchedulesPageFragment_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Holds the subcomponent implementations and their factories. The nested classes are static, so
 * each one is handed its parent components explicitly and reaches shared bindings only through
 * those references.
 */
public final class DaggerAppComponent {
  /**
   * Keeps both the app and the authenticated component, so an OverrideActivity subcomponent can be
   * built only once an authenticated component exists.
   */
  private static final class OverrideActivitySubcomponentFactory implements AuthenticatedActivityModule_OverrideActivity.OverrideActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private OverrideActivitySubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
    }

    @Override
    public AuthenticatedActivityModule_OverrideActivity.OverrideActivitySubcomponent create(
        OverrideActivity instance) {
      // A null activity fails here with a NullPointerException, rather than later during
      // injection.
      Preconditions.checkNotNull(instance);
      return new OverrideActivitySubcomponentImpl(appComponentImpl, authenticatedComponentImpl, instance);
    }
  }

  /**
   * Scoped below the WhoIsOnCall fragment subcomponent. It keeps every ancestor so lookups can
   * reach any level of the chain.
   */
  private static final class OnCallSchedulesPageFragmentSubcomponentImpl implements WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease.OnCallSchedulesPageFragmentSubcomponent {
    private final OnCallSchedulesPageFragmentSubcomponentImpl onCallSchedulesPageFragmentSubcomponentImpl = this;

    private final WhoIsOnCallFragmentSubcomponentImpl whoIsOnCallFragmentSubcomponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private OnCallSchedulesPageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WhoIsOnCallFragmentSubcomponentImpl whoIsOnCallFragmentSubcomponentImpl,
        OnCallSchedulesPageFragment instanceParam) {
      this.whoIsOnCallFragmentSubcomponentImpl = whoIsOnCallFragmentSubcomponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(OnCallSchedulesPageFragment fragment) {
      injectOnCallSchedulesPageFragment(fragment);
    }

    private OnCallSchedulesPageFragment injectOnCallSchedulesPageFragment(
        OnCallSchedulesPageFragment instance) {
      // Builds no view model factory of its own. It reuses the enclosing WhoIsOnCall fragment
      // subcomponent's factory, so the view models this page can get are the ones bound at that
      // parent level.
      OnCallSchedulesPageFragment_MembersInjector.injectViewModelFactory(instance, whoIsOnCallFragmentSubcomponentImpl.savedStateViewModelFactory());
      return instance;
    }
  }

  private static final class OnCallSchedulesPageFragmentSubcomponentFactory implements WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease.OnCallSchedulesPageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final WhoIsOnCallFragmentSubcomponentImpl whoIsOnCallFragmentSubcomponentImpl;

    private OnCallSchedulesPageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WhoIsOnCallFragmentSubcomponentImpl whoIsOnCallFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.whoIsOnCallFragmentSubcomponentImpl = whoIsOnCallFragmentSubcomponentImpl;
    }

    @Override
    public WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease.OnCallSchedulesPageFragmentSubcomponent create(
        OnCallSchedulesPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OnCallSchedulesPageFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, whoIsOnCallFragmentSubcomponentImpl, instance);
    }
  }

  /**
   * Depends only on the app component, so the messaging service can be injected whether or not a
   * user is signed in.
   */
  private static final class OGFirebaseMessagingServiceSubcomponentImpl implements ServiceModule_FirebaseMessagingService.OGFirebaseMessagingServiceSubcomponent {
    private final OGFirebaseMessagingServiceSubcomponentImpl oGFirebaseMessagingServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private OGFirebaseMessagingServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        OGFirebaseMessagingService instanceParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(OGFirebaseMessagingService service) {
      injectOGFirebaseMessagingService(service);
    }

    private OGFirebaseMessagingService injectOGFirebaseMessagingService(
        OGFirebaseMessagingService instance) {
      // The router is fetched from the app-level provider at injection time, not when the
      // subcomponent is created.
      OGFirebaseMessagingService_MembersInjector.injectMessageRouter(instance, appComponentImpl.remoteMessageRouterProvider.get());
      return instance;
    }
  }

  private static final class OGFirebaseMessagingServiceSubcomponentFactory implements ServiceModule_FirebaseMessagingService.OGFirebaseMessagingServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OGFirebaseMessagingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_FirebaseMessagingService.OGFirebaseMessagingServiceSubcomponent create(
        OGFirebaseMessagingService instance) {
      Preconditions.checkNotNull(instance);
      return new OGFirebaseMessagingServiceSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Adds the notification sounds view model and its inputs on top of the bindings inherited from
   * the main activity subcomponent.
   */
  private static final class NotificationSoundsFragmentSubcomponentImpl implements MyProfileModule_NotificationSoundsFragment$app_prodRelease.NotificationSoundsFragmentSubcomponent {
    private final NotificationSoundsFragmentSubcomponentImpl notificationSoundsFragmentSubcomponentImpl = this;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    /**
     * These provider fields are not final because they are assigned in initialize(), which the
     * constructor calls before any inject() can run.
     */
    private Provider<UpdateMobileSoundOfRuleInteractor> updateMobileSoundOfRuleInteractorProvider;

    private Provider<NotificationSoundsState> provideInitialStateProvider;

    private Provider<NotificationSoundsViewModel> notificationSoundsViewModelProvider;

    private NotificationSoundsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NotificationSoundsFragment instanceParam) {
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.appComponentImpl = appComponentImpl;
      // Must stay the last constructor step. initialize() reads the parent references assigned
      // just above, and reading them earlier would hand null providers to the factories.
      initialize(instanceParam);

    }

    /**
     * The map is rebuilt on every call, so each injected fragment gets a new ViewModelFactory. The
     * four activity-level entries must stay in step with the other fragment subcomponents, because
     * the fifth entry is the only one that differs. ImmutableMap.of throws
     * IllegalArgumentException on a duplicate key, so adding a class that is already listed fails
     * at injection time. The raw casts are needed because Provider<MainViewModel> is not a
     * Provider<ViewModel> under Java generics.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, NotificationSoundsViewModel.class, (javax.inject.Provider) notificationSoundsViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. The interactor and initial-state providers are assigned before the view model
     * factory that takes them; reordering would pass null fields into
     * NotificationSoundsViewModel_Factory.create.
     */
    private void initialize(final NotificationSoundsFragment instanceParam) {
      this.updateMobileSoundOfRuleInteractorProvider = UpdateMobileSoundOfRuleInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // The initial screen state comes from device preferences at the app level, not from the
      // signed-in user's data.
      this.provideInitialStateProvider = NotificationSoundsModule_Companion_ProvideInitialStateFactory.create((javax.inject.Provider) appComponentImpl.devicePreferencesDataRepositoryProvider);
      // The arguments mix app, authenticated, activity and local providers, and they must follow
      // the factory's parameter order. Because many are raw-cast, swapping two of them still
      // compiles and only fails when the view model is built.
      this.notificationSoundsViewModelProvider = NotificationSoundsViewModel_Factory.create(provideInitialStateProvider, authenticatedComponentImpl.accountProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) appComponentImpl.devicePreferencesDataRepositoryProvider, (javax.inject.Provider) appComponentImpl.notificationChannelManagerImplProvider, (javax.inject.Provider) appComponentImpl.notificationSoundManagerImplProvider, updateMobileSoundOfRuleInteractorProvider, mainActivitySubcomponentImpl.addMobileDestinationInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultMyProfileAnalyticsTrackerProvider);
    }

    @Override
    public void inject(NotificationSoundsFragment fragment) {
      injectNotificationSoundsFragment(fragment);
    }

    private NotificationSoundsFragment injectNotificationSoundsFragment(
        NotificationSoundsFragment instance) {
      // Each get() runs at injection time, so a recreated fragment asks the providers again
      // instead of reusing the previous values.
      NotificationSoundsFragment_MembersInjector.injectDeviceManager(instance, appComponentImpl.deviceManagerImplProvider.get());
      NotificationSoundsFragment_MembersInjector.injectSoundManager(instance, appComponentImpl.notificationSoundManagerImplProvider.get());
      NotificationSoundsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      NotificationSoundsFragment_MembersInjector.injectResourceProvider(instance, appComponentImpl.resourceProvider.get());
      // Injected last. It builds a new map and factory, which closes over this subcomponent's view
      // model provider.
      NotificationSoundsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Captures the three parent levels, so a sounds fragment can only be created from within a main
   * activity subcomponent.
   */
  private static final class NotificationSoundsFragmentSubcomponentFactory implements MyProfileModule_NotificationSoundsFragment$app_prodRelease.NotificationSoundsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NotificationSoundsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MyProfileModule_NotificationSoundsFragment$app_prodRelease.NotificationSoundsFragmentSubcomponent create(
        NotificationSoundsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationSoundsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Same layout as the sounds subcomponent, but it binds the notification rules view model and its
   * three interactors.
   */
  private static final class NotificationRulesFragmentSubcomponentImpl implements MyProfileModule_NotificationRulesFragment$app_prodRelease.NotificationRulesFragmentSubcomponent {
    private final NotificationRulesFragmentSubcomponentImpl notificationRulesFragmentSubcomponentImpl = this;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final AppComponentImpl appComponentImpl;

    private Provider<EnableRuleInteractor> enableRuleInteractorProvider;

    private Provider<EnablePreferenceInteractor> enablePreferenceInteractorProvider;

    private Provider<GetListDestinationsAndRulesInteractor> getListDestinationsAndRulesInteractorProvider;

    private Provider<NotificationRulesViewModel> notificationRulesViewModelProvider;

    private NotificationRulesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NotificationRulesFragment instanceParam) {
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.appComponentImpl = appComponentImpl;
      initialize(instanceParam);

    }

    /**
     * Same activity-level entries as in the sounds subcomponent, with NotificationRulesViewModel
     * as the fifth. Keep the two lists matching, and keep every key distinct, because
     * ImmutableMap.of rejects duplicates.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(MainViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.mainViewModelProvider, MyProfileViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.myProfileViewModelProvider, AnnouncementsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.announcementsViewModelProvider, SettingsViewModel.class, (javax.inject.Provider) mainActivitySubcomponentImpl.settingsViewModelProvider, NotificationRulesViewModel.class, (javax.inject.Provider) notificationRulesViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The three interactor providers must be assigned before notificationRulesViewModelProvider,
     * which is handed these fields. A later assignment would pass null.
     */
    private void initialize(final NotificationRulesFragment instanceParam) {
      // All three interactors are built from the same authenticated user data repository provider,
      // so they need a signed-in session.
      this.enableRuleInteractorProvider = EnableRuleInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      this.enablePreferenceInteractorProvider = EnablePreferenceInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      this.getListDestinationsAndRulesInteractorProvider = GetListDestinationsAndRulesInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // The raw casts disable type checking on these arguments, so the order must match
      // NotificationRulesViewModel_Factory.create exactly.
      this.notificationRulesViewModelProvider = NotificationRulesViewModel_Factory.create((javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, enableRuleInteractorProvider, enablePreferenceInteractorProvider, getListDestinationsAndRulesInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultMyProfileAnalyticsTrackerProvider, mainActivitySubcomponentImpl.bindMainActivityAsGeniebarProvider, (javax.inject.Provider) appComponentImpl.defaultTransitionConfigProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider);
    }

    @Override
    public void inject(NotificationRulesFragment fragment) {
      injectNotificationRulesFragment(fragment);
    }

    private NotificationRulesFragment injectNotificationRulesFragment(
        NotificationRulesFragment instance) {
      NotificationRulesFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      // A new factory per injection; see mapOfClassOfAndProviderOfViewModel.
      NotificationRulesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  private static final class NotificationRulesFragmentSubcomponentFactory implements MyProfileModule_NotificationRulesFragment$app_prodRelease.NotificationRulesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NotificationRulesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MyProfileModule_NotificationRulesFragment$app_prodRelease.NotificationRulesFragmentSubcomponent create(
        NotificationRulesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationRulesFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Like the messaging service, the dismiss receiver needs only the app component, so it can be
   * injected without an authenticated session.
   */
  private static final class NotificationDismissReceiverSubcomponentImpl implements BroadcastReceiverModule_NotificationDismissReceiver.NotificationDismissReceiverSubcomponent {
    private final NotificationDismissReceiverSubcomponentImpl notificationDismissReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NotificationDismissReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationDismissReceiver instanceParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(NotificationDismissReceiver receiver) {
      injectNotificationDismissReceiver(receiver);
    }

    private NotificationDismissReceiver injectNotificationDismissReceiver(
        NotificationDismissReceiver instance) {
      // The tracker comes from a method call on the app component rather than a provider field, so
      // it is obtained again on each injection.
      NotificationDismissReceiver_MembersInjector.injectNotificationAnalyticsTracker(instance, appComponentImpl.defaultNotificationAnalyticsTracker());
      return instance;
    }
  }

  private static final class NotificationDismissReceiverSubcomponentFactory implements BroadcastReceiverModule_NotificationDismissReceiver.NotificationDismissReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationDismissReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BroadcastReceiverModule_NotificationDismissReceiver.NotificationDismissReceiverSubcomponent create(
        NotificationDismissReceiver instance) {
      // A null receiver fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new NotificationDismissReceiverSubcomponentImpl(appComponentImpl, instance);
    }
  }
}
