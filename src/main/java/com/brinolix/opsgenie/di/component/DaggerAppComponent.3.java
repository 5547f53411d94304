package com.brinolix.opsgenie.di.component;
import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.brinolix.opsgenie.di.module.app.UnauthenticatedActivityModule_SplashActivity$app_prodRelease;
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule_SwitchAccountActivity;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.interactor.login.LoginAndGetUserInformationInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginAndGetUserInformationInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.service.GetServiceListInteractor;
import com.brinolix.opsgenie.domain.interactor.service.GetServiceListInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.GetRemoteAccountsInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetRemoteAccountsInteractor_Factory;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInformationInteractor_Factory;
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver;
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver;
import com.brinolix.opsgenie.notification.service.OGFirebaseMessagingService;
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver;
import com.brinolix.opsgenie.ui.screens.deeplink.DeepLinkHandlerActivity;
import com.brinolix.opsgenie.ui.screens.login.LoginActivity;
import com.brinolix.opsgenie.ui.screens.main.MainActivity;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.CreateAlertActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupActivity;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity;
import com.brinolix.opsgenie.ui.screens.main.schedule.override.OverrideActivity;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesFragment;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesModule_ServicesFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesSubModule;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesViewModel;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.services.ServicesViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsFragment;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsFragment_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsModule_SettingsFragment$app_prodRelease;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountActivity_MembersInjector;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountModule_Companion_ProvideInitialState$app_prodReleaseFactory;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountModule_SwitchAccountDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountViewModel;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountViewModel_Factory;
import com.brinolix.opsgenie.ui.screens.main.switchaccount.SwitchAccountViewModel_Factory_Impl;
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity;
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity;
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity_MembersInjector;
import com.brinolix.opsgenie.ui.screens.splash.SplashModule_Companion_ProvideSplashExtrasFactory;
import com.brinolix.opsgenie.ui.screens.splash.SplashViewModel;
import com.brinolix.opsgenie.ui.screens.splash.SplashViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

// Nested subcomponent and factory classes for the switch-account, splash, settings and services
// screens, which wire their view models, interactors and members injectors together.
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent  {
  // Child of the authenticated component for one SwitchAccountActivity. It holds the app and
  // authenticated scopes so its bindings can reach providers from both, and it adds the dialog
  // fragment's subcomponent factory for fragments hosted by this activity.
  @SuppressWarnings("ALL")
  private static final class SwitchAccountActivitySubcomponentImpl implements AuthenticatedActivityModule_SwitchAccountActivity.SwitchAccountActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    /**
     * Self reference captured by the anonymous provider in initialize, so each dialog fragment
     * subcomponent is parented to this activity's subcomponent.
     */
    private final SwitchAccountActivitySubcomponentImpl switchAccountActivitySubcomponentImpl = this;

    private Provider<SwitchAccountViewModel.Factory> factoryProvider;

    private Provider<GetRemoteAccountsInteractor> getRemoteAccountsInteractorProvider;

    private Provider<GetUserInformationInteractor> getUserInformationInteractorProvider;

    private Provider<LoginAndGetUserInformationInteractor> loginAndGetUserInformationInteractorProvider;

    private SwitchAccountViewModel_Factory switchAccountViewModelProvider;

    private Provider<SwitchAccountModule_SwitchAccountDialogFragment.SwitchAccountDialogFragmentSubcomponent.Factory> switchAccountDialogFragmentSubcomponentFactoryProvider;

    /**
     * initialize runs in the constructor, so every provider field is set before inject can be
     * called.
     */
    private SwitchAccountActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl, SwitchAccountActivity instance) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;

      initialize(instance);

    }

    /**
     * A new dispatcher is built on each call. The empty second map means no string-keyed injector
     * factories are registered.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Keys are the classes that can be injected through this activity's injector. The app-level
     * services, receivers and unauthenticated activities come from appComponentImpl. The
     * authenticated activities come from authenticatedComponentImpl. Only
     * SwitchAccountDialogFragment is bound at this level.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 18 matches the 18 put calls; update it when entries are added or
      // removed. ImmutableMap's build() throws IllegalArgumentException if a class key is put
      // twice. The raw Provider casts bridge each concrete factory type to the wildcard value type
      // of the map.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(18).put(OGFirebaseMessagingService.class, (Provider) appComponentImpl.oGFirebaseMessagingServiceSubcomponentFactoryProvider).put(NotificationActionReceiver.class, (Provider) appComponentImpl.notificationActionReceiverSubcomponentFactoryProvider).put(NotificationDismissReceiver.class, (Provider) appComponentImpl.notificationDismissReceiverSubcomponentFactoryProvider).put(FileDownloadManagerReceiver.class, (Provider) appComponentImpl.fileDownloadManagerReceiverSubcomponentFactoryProvider).put(AppUpdatedReceiver.class, (Provider) appComponentImpl.appUpdatedReceiverSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(DeepLinkHandlerActivity.class, (Provider) appComponentImpl.deepLinkHandlerActivitySubcomponentFactoryProvider).put(PushNavigationHandlerActivity.class, (Provider) appComponentImpl.pushNavigationHandlerActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) authenticatedComponentImpl.mainActivitySubcomponentFactoryProvider).put(CreateAlertActivity.class, (Provider) authenticatedComponentImpl.createAlertActivitySubcomponentFactoryProvider).put(CreateIncidentActivity.class, (Provider) authenticatedComponentImpl.createIncidentActivitySubcomponentFactoryProvider).put(OverrideActivity.class, (Provider) authenticatedComponentImpl.overrideActivitySubcomponentFactoryProvider).put(TwilioActivity.class, (Provider) authenticatedComponentImpl.twilioActivitySubcomponentFactoryProvider).put(IccSetupActivity.class, (Provider) authenticatedComponentImpl.iccSetupActivitySubcomponentFactoryProvider).put(SwitchAccountActivity.class, (Provider) authenticatedComponentImpl.switchAccountActivitySubcomponentFactoryProvider).put(ReadOnlyActivity.class, (Provider) authenticatedComponentImpl.readOnlyActivitySubcomponentFactoryProvider).put(SwitchAccountDialogFragment.class, (Provider) switchAccountDialogFragmentSubcomponentFactoryProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SwitchAccountActivity instance) {
      // Order matters here. Each create call captures the provider fields as they are at that
      // moment. A field read before its own assignment would be captured as null.
      this.getRemoteAccountsInteractorProvider = GetRemoteAccountsInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userDataRepositoryProvider);
      // This interactor provider is separate from the one in the splash subcomponent. Nothing is
      // shared between the two chains.
      this.getUserInformationInteractorProvider = GetUserInformationInteractor_Factory.create(appComponentImpl.provideAuthenticatedRetrofitCreatorProvider, (javax.inject.Provider) appComponentImpl.defaultUserRealmStoreProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationStoreProvider, (javax.inject.Provider) appComponentImpl.defaultUserProvider);
      // Must come after getUserInformationInteractorProvider is assigned, because that provider is
      // passed in here.
      this.loginAndGetUserInformationInteractorProvider = LoginAndGetUserInformationInteractor_Factory.create((javax.inject.Provider) appComponentImpl.defaultAccountProvider, appComponentImpl.cachedLoginInteractorProvider, appComponentImpl.resourceProvider, getUserInformationInteractorProvider);
      // The initial state comes from a module factory with no inputs. All other arguments are
      // providers that are resolved when the view model is created.
      this.switchAccountViewModelProvider = SwitchAccountViewModel_Factory.create(SwitchAccountModule_Companion_ProvideInitialState$app_prodReleaseFactory.create(), (javax.inject.Provider) appComponentImpl.piPManagerImplProvider, authenticatedComponentImpl.accountProvider, (javax.inject.Provider) appComponentImpl.defaultAccountProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationDelegateProvider, getRemoteAccountsInteractorProvider, loginAndGetUserInformationInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultSwitchAccountAnalyticsTrackerProvider);
      // Wraps the view model factory so the assisted SwitchAccountViewModel.Factory can be
      // obtained through a Provider. It must follow the assignment of
      // switchAccountViewModelProvider.
      this.factoryProvider = SwitchAccountViewModel_Factory_Impl.createFactoryProvider(switchAccountViewModelProvider);
      // Not cached. Each get() returns a new subcomponent factory bound to this activity
      // subcomponent.
      this.switchAccountDialogFragmentSubcomponentFactoryProvider = new Provider<SwitchAccountModule_SwitchAccountDialogFragment.SwitchAccountDialogFragmentSubcomponent.Factory>() {
        @Override
        public SwitchAccountModule_SwitchAccountDialogFragment.SwitchAccountDialogFragmentSubcomponent.Factory get() {
          return new SwitchAccountDialogFragmentSubcomponentFactory(appComponentImpl, authenticatedComponentImpl, switchAccountActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(SwitchAccountActivity instance) {
      injectSwitchAccountActivity(instance);
    }

    /**
     * The error logger is resolved at injection time rather than at construction. The android
     * injector is rebuilt for each injected instance.
     */
    private SwitchAccountActivity injectSwitchAccountActivity(SwitchAccountActivity instance) {
      SwitchAccountActivity_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SwitchAccountActivity_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      SwitchAccountActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates one SwitchAccountActivity subcomponent per activity instance. A null activity fails
  // with NullPointerException before any wiring is done.
  @SuppressWarnings("ALL")
  private static final class SwitchAccountActivitySubcomponentFactory implements AuthenticatedActivityModule_SwitchAccountActivity.SwitchAccountActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private SwitchAccountActivitySubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
    }

    @Override
    public AuthenticatedActivityModule_SwitchAccountActivity.SwitchAccountActivitySubcomponent create(SwitchAccountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SwitchAccountActivitySubcomponentImpl(appComponentImpl, authenticatedComponentImpl, instance);
    }
  }

  // Child of the app component only. Splash wiring uses no authenticated bindings.
  @SuppressWarnings("ALL")
  private static final class SplashActivitySubcomponentImpl implements UnauthenticatedActivityModule_SplashActivity$app_prodRelease.SplashActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private Provider<GetUserInformationInteractor> getUserInformationInteractorProvider;

    private Provider<SplashActivity> instanceProvider;

    private Provider<LoginAndGetUserInformationInteractor> loginAndGetUserInformationInteractorProvider;

    private Provider<SplashActivity.SplashExtras> provideSplashExtrasProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashActivity instance) {
      this.appComponentImpl = appComponentImpl;

      initialize(instance);

    }

    /**
     * Only SplashViewModel is registered, so this factory serves no other view model class.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(SplashViewModel.class, (Provider) splashViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The activity is wrapped first because the splash extras are derived from it. DoubleCheck
     * caches the extras, so they are computed at most once for this subcomponent, however many
     * times the view model is created.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivity instance) {
      this.instanceProvider = InstanceFactory.create(instance);
      this.provideSplashExtrasProvider = DoubleCheck.provider(SplashModule_Companion_ProvideSplashExtrasFactory.create(instanceProvider));
      // Same interactor chain as in the switch-account subcomponent.
      // getUserInformationInteractorProvider must be assigned before the login interactor that
      // receives it.
      this.getUserInformationInteractorProvider = GetUserInformationInteractor_Factory.create(appComponentImpl.provideAuthenticatedRetrofitCreatorProvider, (javax.inject.Provider) appComponentImpl.defaultUserRealmStoreProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationStoreProvider, (javax.inject.Provider) appComponentImpl.defaultUserProvider);
      this.loginAndGetUserInformationInteractorProvider = LoginAndGetUserInformationInteractor_Factory.create((javax.inject.Provider) appComponentImpl.defaultAccountProvider, appComponentImpl.cachedLoginInteractorProvider, appComponentImpl.resourceProvider, getUserInformationInteractorProvider);
      this.splashViewModelProvider = SplashViewModel_Factory.create(provideSplashExtrasProvider, (javax.inject.Provider) appComponentImpl.workerManagerImplProvider, appComponentImpl.provideAppLockProvider, (javax.inject.Provider) appComponentImpl.defaultAccountProvider, appComponentImpl.resourceProvider, (javax.inject.Provider) appComponentImpl.defaultAuthenticationDelegateProvider, loginAndGetUserInformationInteractorProvider);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    /**
     * Each injection builds a new ViewModelFactory over the same map of providers.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Creates one splash subcomponent per activity. A null activity is rejected with
  // NullPointerException.
  @SuppressWarnings("ALL")
  private static final class SplashActivitySubcomponentFactory implements UnauthenticatedActivityModule_SplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UnauthenticatedActivityModule_SplashActivity$app_prodRelease.SplashActivitySubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Has no bindings of its own. The fragment passed to the constructor is not kept, and everything
  // it needs comes from the parent scopes.
  @SuppressWarnings("ALL")
  private static final class SettingsFragmentSubcomponentImpl implements SettingsModule_SettingsFragment$app_prodRelease.SettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsFragment instanceParam) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    /**
     * The settings view model factory is the main activity subcomponent's factory. Settings view
     * models must therefore be registered in MainActivitySubcomponentImpl.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  // Creates the settings subcomponent under a given main activity subcomponent. A null fragment is
  // rejected with NullPointerException.
  @SuppressWarnings("ALL")
  private static final class SettingsFragmentSubcomponentFactory implements SettingsModule_SettingsFragment$app_prodRelease.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public SettingsModule_SettingsFragment$app_prodRelease.SettingsFragmentSubcomponent create(SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, authenticatedComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Child of the main activity subcomponent for one ServicesFragment. The fragment is kept because
  // the saved-state factory and the fragment arguments are resolved from it at injection time.
  @SuppressWarnings("ALL")
  private static final class ServicesFragmentSubcomponentImpl implements ServicesModule_ServicesFragment$app_prodRelease.ServicesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AuthenticatedComponentImpl authenticatedComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ServicesFragmentSubcomponentImpl servicesFragmentSubcomponentImpl = this;

    private final ServicesFragment instance;

    private Provider<GetServiceListInteractor> getServiceListInteractorProvider;

    private Provider<ServicesViewModel.Factory> factoryProvider;

    private ServicesViewModel_Factory servicesViewModelProvider;

    private ServicesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AuthenticatedComponentImpl authenticatedComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ServicesFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.authenticatedComponentImpl = authenticatedComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.instance = instance;

      initialize(instance);

    }

    /**
     * factoryProvider.get() is called on every build of this map. The map holds only
     * ServicesViewModel.
     */
    private Map<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>> mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, SavedStateViewModelAssistedFactory<? extends ViewModel>>of(ServicesViewModel.class, factoryProvider.get());
    }

    /**
     * The fragment is passed as the saved-state owner, and its arguments are the default bundle.
     */
    private SavedStateViewModelFactory savedStateViewModelFactory() {
      return new SavedStateViewModelFactory(mapOfClassOfAndSavedStateViewModelAssistedFactoryOf(), instance, bundle());
    }

    /**
     * The fragment arguments are read when this is called, not cached at construction.
     */
    private Bundle bundle() {
      return ServicesSubModule.Companion.provideFragmentArgs$app_prodRelease(instance);
    }

    /**
     * getServiceListInteractorProvider must be assigned before the view model factory that
     * receives it. The view model factory must in turn be assigned before it is wrapped into
     * factoryProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ServicesFragment instance) {
      this.getServiceListInteractorProvider = GetServiceListInteractor_Factory.create((javax.inject.Provider) authenticatedComponentImpl.serviceDataRepositoryProvider);
      this.servicesViewModelProvider = ServicesViewModel_Factory.create((javax.inject.Provider) authenticatedComponentImpl.userRightManagerImplProvider, getServiceListInteractorProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultServicesAnalyticsTrackerProvider, (javax.inject.Provider) authenticatedComponentImpl.defaultLocalUserProvider, (javax.inject.Provider) appComponentImpl.defaultMigrationConfigProvider);
      this.factoryProvider = ServicesViewModel_Factory_Impl.createFactoryProvider(servicesViewModelProvider);
    }

    @Override
    public void inject(ServicesFragment instance) {
      injectServicesFragment(instance);
    }

    /**
     * The tracker is injected into the fragment through a direct call. The view model receives the
     * tracker's provider instead.
     */
    private ServicesFragment injectServicesFragment(ServicesFragment instance) {
      ServicesFragment_MembersInjector.injectErrorEventLogger(instance, authenticatedComponentImpl.userErrorEventLoggerProvider.get());
      ServicesFragment_MembersInjector.injectViewModelFactory(instance, savedStateViewModelFactory());
      ServicesFragment_MembersInjector.injectServicesAnalyticsTracker(instance, authenticatedComponentImpl.defaultServicesAnalyticsTracker());
      return instance;
    }
  }

}
