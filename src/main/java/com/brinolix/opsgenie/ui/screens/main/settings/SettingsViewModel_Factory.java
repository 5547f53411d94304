/*
 * Creates SettingsViewModel objects for Dagger from sixteen dependencies. They cover the account,
 * the device and picture-in-picture managers, logout, authentication and app lock, device policy,
 * preferences, settings updates, analytics, event publishing, resources and the geniebar. The
 * factory stores one provider per dependency. get() resolves all of them and passes the values by
 * position to newInstance, which calls the view-model constructor. Because the factory holds
 * providers rather than values, nothing is resolved until a view model is actually requested, and
 * create() is just a static way to build the factory.
 */
package com.brinolix.opsgenie.ui.screens.main.settings;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtProvider;
import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.login.LogoutInteractor;
import com.brinolix.opsgenie.domain.interactor.mobilesettings.UpdateSettingsInteractor;
import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.domain.manager.PiPManager;
import com.brinolix.opsgenie.domain.manager.PreferenceManager;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher;
import com.brinolix.opsgenie.ui.screens.main.settings.analytics.SettingsAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * The sixteen provider fields are in the same order as the constructor arguments and as the
   * values passed in get(). Keeping these lists aligned is what sends each value to the right
   * parameter.
   */
  private final Provider<Account> accountProvider;

  private final Provider<PiPManager> pipManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<UpdateSettingsInteractor> updateSettingsInteractorProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AppLockProvider> appLockProvider;

  private final Provider<SettingsAnalyticsTracker> settingsAnalyticsTrackerProvider;

  private final Provider<LocalAuthExtProvider> localAuthExtProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider;

  /**
   * This is the last argument in every list. The service-detail view-model factory also takes this
   * provider type as its last argument.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  /**
   * Only assigns the fields. No provider is called and none is checked for null, so a missing
   * provider surfaces as a NullPointerException in get().
   */
  public SettingsViewModel_Factory(Provider<Account> accountProvider,
      Provider<PiPManager> pipManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<UpdateSettingsInteractor> updateSettingsInteractorProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppLockProvider> appLockProvider,
      Provider<SettingsAnalyticsTracker> settingsAnalyticsTrackerProvider,
      Provider<LocalAuthExtProvider> localAuthExtProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    // The order of these assignments has no effect; only the positions of the arguments in get()
    // matter.
    this.accountProvider = accountProvider;
    this.pipManagerProvider = pipManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.localUserProvider = localUserProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.updateSettingsInteractorProvider = updateSettingsInteractorProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appLockProvider = appLockProvider;
    this.settingsAnalyticsTrackerProvider = settingsAnalyticsTrackerProvider;
    this.localAuthExtProvider = localAuthExtProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.authenticatedEventPublisherProvider = authenticatedEventPublisherProvider;
    this.geniebarProvider = geniebarProvider;
  }

  /**
   * Every call resolves the sixteen providers from left to right and returns a new
   * SettingsViewModel. Whether two view models share a dependency depends on how each provider is
   * bound, not on this class.
   */
  @Override
  public SettingsViewModel get() {
    // If any provider throws, the exception propagates out of get() and no view model is built.
    // The providers before it in the argument list have already been called.
    return newInstance(accountProvider.get(), pipManagerProvider.get(), deviceManagerProvider.get(), localUserProvider.get(), logoutInteractorProvider.get(), resourceProvider.get(), userRightManagerProvider.get(), updateSettingsInteractorProvider.get(), authenticationDelegateProvider.get(), preferenceManagerProvider.get(), appLockProvider.get(), settingsAnalyticsTrackerProvider.get(), localAuthExtProvider.get(), devicePolicyApiProvider.get(), authenticatedEventPublisherProvider.get(), geniebarProvider.get());
  }

  /**
   * Builds the factory from the same sixteen providers, in the same order as the constructor.
   */
  public static SettingsViewModel_Factory create(Provider<Account> accountProvider,
      Provider<PiPManager> pipManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<UpdateSettingsInteractor> updateSettingsInteractorProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppLockProvider> appLockProvider,
      Provider<SettingsAnalyticsTracker> settingsAnalyticsTrackerProvider,
      Provider<LocalAuthExtProvider> localAuthExtProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new SettingsViewModel_Factory(accountProvider, pipManagerProvider, deviceManagerProvider, localUserProvider, logoutInteractorProvider, resourceProvider, userRightManagerProvider, updateSettingsInteractorProvider, authenticationDelegateProvider, preferenceManagerProvider, appLockProvider, settingsAnalyticsTrackerProvider, localAuthExtProvider, devicePolicyApiProvider, authenticatedEventPublisherProvider, geniebarProvider);
  }

  /**
   * Lets callers that already hold the dependencies, such as tests, build a view model without
   * providers. Parameters are passed by position, so adding, removing or reordering a constructor
   * parameter means updating this method, get(), create(), the constructor and the field list
   * together.
   */
  public static SettingsViewModel newInstance(Account account, PiPManager pipManager,
      DeviceManager deviceManager, LocalUserProvider localUserProvider,
      LogoutInteractor logoutInteractor, ResourceProvider resourceProvider,
      UserRightManager userRightManager, UpdateSettingsInteractor updateSettingsInteractor,
      AuthenticationDelegate authenticationDelegate, PreferenceManager preferenceManager,
      AppLockProvider appLockProvider, SettingsAnalyticsTracker settingsAnalyticsTracker,
      LocalAuthExtProvider localAuthExtProvider, DevicePolicyApi devicePolicyApi,
      AuthenticatedEventPublisher authenticatedEventPublisher, GeniebarProvider geniebarProvider) {
    // Nothing is cached or validated here; each call constructs a separate view-model instance
    // from exactly the values it is given.
    return new SettingsViewModel(account, pipManager, deviceManager, localUserProvider, logoutInteractor, resourceProvider, userRightManager, updateSettingsInteractor, authenticationDelegate, preferenceManager, appLockProvider, settingsAnalyticsTracker, localAuthExtProvider, devicePolicyApi, authenticatedEventPublisher, geniebarProvider);
  }
}
