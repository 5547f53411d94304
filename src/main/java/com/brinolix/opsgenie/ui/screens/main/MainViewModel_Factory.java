/*
 * Builds MainViewModel instances for Dagger from eighteen providers held as fields. The
 * constructor and the static create only store the providers, so nothing is resolved when the
 * factory is built. Each get() call asks every provider for its value at that moment and hands the
 * results to newInstance, which calls the MainViewModel constructor, so each call yields a new
 * view model. Whether the dependencies themselves are shared depends on the providers passed in.
 * The UI-viewed event attribute map is the one exception: it is not resolved here but travels as a
 * Provider into MainViewModel.
 */
package com.brinolix.opsgenie.ui.screens.main;

import com.brinolix.opsgenie.authentication.AuthenticationStore;
import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardOnCallDataInteractor;
import com.brinolix.opsgenie.domain.interactor.dashboard.IsUserMutedInteractor;
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor;
import com.brinolix.opsgenie.domain.interactor.user.UnmuteNotificationsInteractor;
import com.brinolix.opsgenie.domain.manager.NotificationActionManager;
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager;
import com.brinolix.opsgenie.domain.manager.PermissionManager;
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlow;
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.SideMenuAnalyticsTracker;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Fields hold providers rather than values, so each dependency is looked up once per get() call
   * instead of when the factory is created.
   */
  private final Provider<Account> accountProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider;

  private final Provider<IsUserMutedInteractor> isUserMutedInteractorProvider;

  private final Provider<GetDashboardOnCallDataInteractor> getDashboardOnCallDataInteractorProvider;

  private final Provider<NotificationActionManager> notificationActionManagerProvider;

  private final Provider<NotificationSoundManager> notificationSoundManagerProvider;

  private final Provider<UnmuteNotificationsInteractor> unmuteNotificationsInteractorProvider;

  private final Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider;

  /**
   * Kept as a Provider of the map rather than the map itself, matching the parameter type of
   * newInstance and of the MainViewModel constructor.
   */
  private final Provider<Map<String, Object>> uiViewedEventAttributesProvider;

  private final Provider<SideMenuAnalyticsTracker> sideMenuAnalyticsTrackerProvider;

  private final Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  /**
   * Parameters arrive in the same order that create passes them. No provider is called here, so
   * building the factory never creates any dependency.
   */
  public MainViewModel_Factory(Provider<Account> accountProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider,
      Provider<IsUserMutedInteractor> isUserMutedInteractorProvider,
      Provider<GetDashboardOnCallDataInteractor> getDashboardOnCallDataInteractorProvider,
      Provider<NotificationActionManager> notificationActionManagerProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<UnmuteNotificationsInteractor> unmuteNotificationsInteractorProvider,
      Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider,
      Provider<Map<String, Object>> uiViewedEventAttributesProvider,
      Provider<SideMenuAnalyticsTracker> sideMenuAnalyticsTrackerProvider,
      Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    // Each provider is stored as given with no null check, so a null provider fails only later,
    // when get() calls it.
    this.accountProvider = accountProvider;
    this.localUserProvider = localUserProvider;
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.resourceProvider = resourceProvider;
    this.devicePreferencesRepositoryProvider = devicePreferencesRepositoryProvider;
    this.isUserMutedInteractorProvider = isUserMutedInteractorProvider;
    this.getDashboardOnCallDataInteractorProvider = getDashboardOnCallDataInteractorProvider;
    this.notificationActionManagerProvider = notificationActionManagerProvider;
    this.notificationSoundManagerProvider = notificationSoundManagerProvider;
    this.unmuteNotificationsInteractorProvider = unmuteNotificationsInteractorProvider;
    this.addMobileDestinationInteractorProvider = addMobileDestinationInteractorProvider;
    this.uiViewedEventAttributesProvider = uiViewedEventAttributesProvider;
    this.sideMenuAnalyticsTrackerProvider = sideMenuAnalyticsTrackerProvider;
    this.authenticatedEventFlowProvider = authenticatedEventFlowProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved in argument order and passed by position to newInstance. All eighteen
    // parameter types differ, so a misplaced argument fails to compile instead of silently
    // swapping values. The attribute map provider is passed unresolved, which leaves MainViewModel
    // to decide when, and how often, to read it.
    return newInstance(accountProvider.get(), localUserProvider.get(), opsgenieUserTrackerProvider.get(), authenticationStoreProvider.get(), errorEventLoggerProvider.get(), resourceProvider.get(), devicePreferencesRepositoryProvider.get(), isUserMutedInteractorProvider.get(), getDashboardOnCallDataInteractorProvider.get(), notificationActionManagerProvider.get(), notificationSoundManagerProvider.get(), unmuteNotificationsInteractorProvider.get(), addMobileDestinationInteractorProvider.get(), uiViewedEventAttributesProvider, sideMenuAnalyticsTrackerProvider.get(), authenticatedEventFlowProvider.get(), permissionManagerProvider.get(), geniebarProvider.get());
  }

  /**
   * Returns a new factory over the same providers with no caching, so two create calls give two
   * independent factories.
   */
  public static MainViewModel_Factory create(Provider<Account> accountProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider,
      Provider<IsUserMutedInteractor> isUserMutedInteractorProvider,
      Provider<GetDashboardOnCallDataInteractor> getDashboardOnCallDataInteractorProvider,
      Provider<NotificationActionManager> notificationActionManagerProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<UnmuteNotificationsInteractor> unmuteNotificationsInteractorProvider,
      Provider<AddMobileDestinationInteractor> addMobileDestinationInteractorProvider,
      Provider<Map<String, Object>> uiViewedEventAttributesProvider,
      Provider<SideMenuAnalyticsTracker> sideMenuAnalyticsTrackerProvider,
      Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new MainViewModel_Factory(accountProvider, localUserProvider, opsgenieUserTrackerProvider, authenticationStoreProvider, errorEventLoggerProvider, resourceProvider, devicePreferencesRepositoryProvider, isUserMutedInteractorProvider, getDashboardOnCallDataInteractorProvider, notificationActionManagerProvider, notificationSoundManagerProvider, unmuteNotificationsInteractorProvider, addMobileDestinationInteractorProvider, uiViewedEventAttributesProvider, sideMenuAnalyticsTrackerProvider, authenticatedEventFlowProvider, permissionManagerProvider, geniebarProvider);
  }

  /**
   * Builds a MainViewModel directly from ready values, without providers. get() delegates here,
   * and callers that already hold the dependencies can use it without wrapping them in providers.
   */
  public static MainViewModel newInstance(Account account, LocalUserProvider localUserProvider,
      OpsgenieUserTracker opsgenieUserTracker, AuthenticationStore authenticationStore,
      ErrorEventLogger errorEventLogger, ResourceProvider resourceProvider,
      DevicePreferencesRepository devicePreferencesRepository,
      IsUserMutedInteractor isUserMutedInteractor,
      GetDashboardOnCallDataInteractor getDashboardOnCallDataInteractor,
      NotificationActionManager notificationActionManager,
      NotificationSoundManager notificationSoundManager,
      UnmuteNotificationsInteractor unmuteNotificationsInteractor,
      AddMobileDestinationInteractor addMobileDestinationInteractor,
      Provider<Map<String, Object>> uiViewedEventAttributesProvider,
      SideMenuAnalyticsTracker sideMenuAnalyticsTracker,
      AuthenticatedEventFlow authenticatedEventFlow, PermissionManager permissionManager,
      GeniebarProvider geniebarProvider) {
    // Arguments go to the MainViewModel constructor in exactly the order they are declared in this
    // method.
    return new MainViewModel(account, localUserProvider, opsgenieUserTracker, authenticationStore, errorEventLogger, resourceProvider, devicePreferencesRepository, isUserMutedInteractor, getDashboardOnCallDataInteractor, notificationActionManager, notificationSoundManager, unmuteNotificationsInteractor, addMobileDestinationInteractor, uiViewedEventAttributesProvider, sideMenuAnalyticsTracker, authenticatedEventFlow, permissionManager, geniebarProvider);
  }
}
