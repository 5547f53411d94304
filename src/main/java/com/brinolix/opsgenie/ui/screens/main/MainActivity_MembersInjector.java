/*
 * Sets the thirteen injected fields of a MainActivity. An injector built by the constructor or by
 * create holds one Provider per field and does nothing until injectMembers runs. Each
 * injectMembers call then asks every provider for a value once and hands it to the matching static
 * setter, which writes the field directly. The setters are static so a single field can be set
 * without an injector. They need MainActivity's fields to be reachable from this package, and none
 * checks for null.
 */
package com.brinolix.opsgenie.ui.screens.main;

import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.RuntimeStorage;
import com.brinolix.opsgenie.domain.manager.PiPManager;
import com.brinolix.opsgenie.domain.manager.PreferenceManager;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository;
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.SideMenuAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The Kotlin type DispatchingAndroidInjector of Any, as used by LoginActivity, appears here to
   * Java as DispatchingAndroidInjector of Object.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Of the same type that MainActivityModule_Companion_ProvideAppSwitcherFactory builds from the
   * application and an anonymous tracker.
   */
  private final Provider<AppSwitcher> appSwitcherProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  /**
   * Named without the Provider suffix used by most fields here, but it is still a Provider, of
   * LocalUserProvider; resourceProvider follows the same pattern.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<PiPManager> pipManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RuntimeStorage> runtimeStorageProvider;

  private final Provider<SideMenuAnalyticsTracker> sideMenuAnalyticsTrackerProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  /**
   * This is ViewModelFactory, not the SavedStateViewModelFactory that LoginActivity and the login
   * step fragments receive.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppSwitcher> appSwitcherProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<LocalUserProvider> localUserProvider, Provider<PiPManager> pipManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<RuntimeStorage> runtimeStorageProvider,
      Provider<SideMenuAnalyticsTracker> sideMenuAnalyticsTrackerProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    // The constructor only stores the providers; no value is requested until injectMembers.
    this.androidInjectorProvider = androidInjectorProvider;
    this.appSwitcherProvider = appSwitcherProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.devicePreferencesRepositoryProvider = devicePreferencesRepositoryProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.localUserProvider = localUserProvider;
    this.pipManagerProvider = pipManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.resourceProvider = resourceProvider;
    this.runtimeStorageProvider = runtimeStorageProvider;
    this.sideMenuAnalyticsTrackerProvider = sideMenuAnalyticsTrackerProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does the same as the constructor, so callers can build the injector through a static call.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppSwitcher> appSwitcherProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<LocalUserProvider> localUserProvider, Provider<PiPManager> pipManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<RuntimeStorage> runtimeStorageProvider,
      Provider<SideMenuAnalyticsTracker> sideMenuAnalyticsTrackerProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, appSwitcherProvider, authenticationDelegateProvider, devicePreferencesRepositoryProvider, errorEventLoggerProvider, localUserProvider, pipManagerProvider, preferenceManagerProvider, resourceProvider, runtimeStorageProvider, sideMenuAnalyticsTrackerProvider, userRightManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are written in this fixed order on every call. Each provider is read once per
    // injection, so a second injection can store new instances if a provider makes them.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppSwitcher(instance, appSwitcherProvider.get());
    injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
    injectDevicePreferencesRepository(instance, devicePreferencesRepositoryProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectLocalUserProvider(instance, localUserProvider.get());
    injectPipManager(instance, pipManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectRuntimeStorage(instance, runtimeStorageProvider.get());
    injectSideMenuAnalyticsTracker(instance, sideMenuAnalyticsTrackerProvider.get());
    injectUserRightManager(instance, userRightManagerProvider.get());
    // After this last write, every injected field of the activity has a value from its provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // A plain assignment, so a null from the provider is stored as it is.
    instance.androidInjector = androidInjector;
  }

  public static void injectAppSwitcher(MainActivity instance, AppSwitcher appSwitcher) {
    // The AppSwitcher is stored as given; whether it is shared between activities is up to its
    // provider.
    instance.appSwitcher = appSwitcher;
  }

  public static void injectAuthenticationDelegate(MainActivity instance,
      AuthenticationDelegate authenticationDelegate) {
    instance.authenticationDelegate = authenticationDelegate;
  }

  public static void injectDevicePreferencesRepository(MainActivity instance,
      DevicePreferencesRepository devicePreferencesRepository) {
    instance.devicePreferencesRepository = devicePreferencesRepository;
  }

  public static void injectErrorEventLogger(MainActivity instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectLocalUserProvider(MainActivity instance,
      LocalUserProvider localUserProvider) {
    instance.localUserProvider = localUserProvider;
  }

  public static void injectPipManager(MainActivity instance, PiPManager pipManager) {
    // Like every setter here, this only assigns the field and has no other effect on the activity.
    instance.pipManager = pipManager;
  }

  public static void injectPreferenceManager(MainActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectResourceProvider(MainActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectRuntimeStorage(MainActivity instance, RuntimeStorage runtimeStorage) {
    // Static, so the runtime storage can be set on its own without building an injector.
    instance.runtimeStorage = runtimeStorage;
  }

  public static void injectSideMenuAnalyticsTracker(MainActivity instance,
      SideMenuAnalyticsTracker sideMenuAnalyticsTracker) {
    instance.sideMenuAnalyticsTracker = sideMenuAnalyticsTracker;
  }

  public static void injectUserRightManager(MainActivity instance,
      UserRightManager userRightManager) {
    instance.userRightManager = userRightManager;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    // Sets the activity's factory field; the viewModels delegate in the activity, if it uses one,
    // would read it only after this point.
    instance.viewModelFactory = viewModelFactory;
  }
}
