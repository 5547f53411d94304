/*
 * Builds MobileKitAuth objects for a Dagger graph from nine dependencies, each held as its own
 * Provider. The constructor and create() only store the providers. get() resolves all nine and
 * passes them to newInstance, which calls the MobileKitAuth constructor directly. No instance is
 * kept, so each get() yields a new MobileKitAuth, and newInstance lets code outside the graph
 * build one from objects it already has.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.DevicePolicyUpdater;
import com.atlassian.mobilekit.module.authentication.eus.EUSConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MobileKitAuth_Factory implements Factory<MobileKitAuth> {
  /**
   * Supplies the store typed by AuthState and AccountAction, which is the first argument passed to
   * the MobileKitAuth constructor.
   */
  private final Provider<StoreApi<AuthState, AccountAction>> authStateStoreProvider;

  private final Provider<AuthInternalApi> authInternalApiProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * The scope it returns is passed straight to MobileKitAuth as the fourth argument,
   * externalScope.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  private final Provider<DevicePolicyUpdater> devicePolicyUpdaterProvider;

  /**
   * Provides the AuthTokenModuleApi, the seventh argument to MobileKitAuth.
   */
  private final Provider<AuthTokenModuleApi> authTokenModuleApiProvider;

  private final Provider<EUSConfig> eusConfigProvider;

  private final Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider;

  /**
   * Keeps the providers without calling them, so no dependency is built while the graph is wired.
   */
  public MobileKitAuth_Factory(Provider<StoreApi<AuthState, AccountAction>> authStateStoreProvider,
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyUpdater> devicePolicyUpdaterProvider,
      Provider<AuthTokenModuleApi> authTokenModuleApiProvider,
      Provider<EUSConfig> eusConfigProvider,
      Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider) {
    this.authStateStoreProvider = authStateStoreProvider;
    this.authInternalApiProvider = authInternalApiProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.devicePolicyUpdaterProvider = devicePolicyUpdaterProvider;
    this.authTokenModuleApiProvider = authTokenModuleApiProvider;
    this.eusConfigProvider = eusConfigProvider;
    this.siteSwitcherExperimentProvider = siteSwitcherExperimentProvider;
  }

  @Override
  public MobileKitAuth get() {
    // Java evaluates the arguments left to right, so the providers are resolved in parameter
    // order. An exception from any provider stops construction before MobileKitAuth is created.
    // Unlike the module-backed factories, no null check is made here on the provided values.
    return newInstance(authStateStoreProvider.get(), authInternalApiProvider.get(), authAnalyticsProvider.get(), externalScopeProvider.get(), accountStatsReporterProvider.get(), devicePolicyUpdaterProvider.get(), authTokenModuleApiProvider.get(), eusConfigProvider.get(), siteSwitcherExperimentProvider.get());
  }

  /**
   * Static entry point used during wiring; it is equivalent to calling the constructor.
   */
  public static MobileKitAuth_Factory create(
      Provider<StoreApi<AuthState, AccountAction>> authStateStoreProvider,
      Provider<AuthInternalApi> authInternalApiProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyUpdater> devicePolicyUpdaterProvider,
      Provider<AuthTokenModuleApi> authTokenModuleApiProvider,
      Provider<EUSConfig> eusConfigProvider,
      Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider) {
    return new MobileKitAuth_Factory(authStateStoreProvider, authInternalApiProvider, authAnalyticsProvider, externalScopeProvider, accountStatsReporterProvider, devicePolicyUpdaterProvider, authTokenModuleApiProvider, eusConfigProvider, siteSwitcherExperimentProvider);
  }

  /**
   * Takes already-built objects in the same order as the MobileKitAuth constructor and passes them
   * straight through; any checks on them are left to that constructor.
   */
  public static MobileKitAuth newInstance(StoreApi<AuthState, AccountAction> authStateStore,
      AuthInternalApi authInternalApi, AuthAnalytics authAnalytics, CoroutineScope externalScope,
      AccountStatsReporter accountStatsReporter, DevicePolicyUpdater devicePolicyUpdater,
      AuthTokenModuleApi authTokenModuleApi, EUSConfig eusConfig,
      SiteSwitcherExperiment siteSwitcherExperiment) {
    return new MobileKitAuth(authStateStore, authInternalApi, authAnalytics, externalScope, accountStatsReporter, devicePolicyUpdater, authTokenModuleApi, eusConfig, siteSwitcherExperiment);
  }
}
