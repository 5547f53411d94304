/*
 * Builds ServicesViewModel instances by combining five injected dependencies with a
 * SavedStateHandle supplied per call. The providers are captured once, and get draws a value from
 * each of them every time it runs. This class does not implement any factory interface itself.
 * ServicesViewModel_Factory_Impl wraps it so that callers reach it through
 * ServicesViewModel.Factory.
 */
package com.brinolix.opsgenie.ui.screens.main.services;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.domain.interactor.service.GetServiceListInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.ui.screens.main.services.analytics.ServicesAnalyticsTracker;

import javax.inject.Provider;

public final class ServicesViewModel_Factory {
  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<GetServiceListInteractor> getServiceListInteractorProvider;

  private final Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider;

  /**
   * Like migrationConfigProvider below, this is a Provider wrapper whose yielded value becomes the
   * view model's constructor argument.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  public ServicesViewModel_Factory(Provider<UserRightManager> userRightManagerProvider,
      Provider<GetServiceListInteractor> getServiceListInteractorProvider,
      Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    this.userRightManagerProvider = userRightManagerProvider;
    this.getServiceListInteractorProvider = getServiceListInteractorProvider;
    this.servicesAnalyticsTrackerProvider = servicesAnalyticsTrackerProvider;
    this.localUserProvider = localUserProvider;
    this.migrationConfigProvider = migrationConfigProvider;
  }

  public ServicesViewModel get(SavedStateHandle savedStateHandle) {
    // The handle goes second, between the user-right manager and the service-list interactor, to
    // match the ServicesViewModel constructor's parameter order. Each of the five providers is
    // called once per get, so two calls with the same handle still build two view models, each fed
    // whatever those providers return on that call.
    return newInstance(userRightManagerProvider.get(), savedStateHandle, getServiceListInteractorProvider.get(), servicesAnalyticsTrackerProvider.get(), localUserProvider.get(), migrationConfigProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so building the factory costs nothing until
   * get is used.
   */
  public static ServicesViewModel_Factory create(
      Provider<UserRightManager> userRightManagerProvider,
      Provider<GetServiceListInteractor> getServiceListInteractorProvider,
      Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    return new ServicesViewModel_Factory(userRightManagerProvider, getServiceListInteractorProvider, servicesAnalyticsTrackerProvider, localUserProvider, migrationConfigProvider);
  }

  /**
   * Builds a view model straight from ready values, without any providers; get routes through here
   * so both paths share one constructor call.
   */
  public static ServicesViewModel newInstance(UserRightManager userRightManager,
      SavedStateHandle savedStateHandle, GetServiceListInteractor getServiceListInteractor,
      ServicesAnalyticsTracker servicesAnalyticsTracker, LocalUserProvider localUserProvider,
      MigrationConfigProvider migrationConfigProvider) {
    return new ServicesViewModel(userRightManager, savedStateHandle, getServiceListInteractor, servicesAnalyticsTracker, localUserProvider, migrationConfigProvider);
  }
}
