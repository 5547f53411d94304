/*
 * Builds ProcessVerifyEmailFlowRepository objects for dependency injection by holding one
 * javax.inject Provider per constructor dependency, fifteen in all, and resolving them only when
 * an instance is asked for. The static create method and the constructor both just store the
 * providers. Each get call asks every provider for its current value and passes the values to
 * newInstance, which calls the repository constructor directly. The factory keeps no repository of
 * its own, so every get returns a new repository; whether two repositories share a dependency
 * depends only on what the providers return.
 */
package com.atlassian.mobilekit.module.authentication.repository.verifyemail;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import rx.Scheduler;

public final class ProcessVerifyEmailFlowRepository_Factory implements Factory<ProcessVerifyEmailFlowRepository> {
  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<IsSitePendingCreate> isSitePendingCreateProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;

  private final Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider;

  /**
   * This field and mainSchedulerProvider have the same type, Provider<Scheduler>, so only their
   * names and argument positions tell them apart. The compiler would not catch the two being
   * swapped.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Timeouts> timeoutsProvider;

  private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;

  /**
   * The parameters come in a different order from the field declarations. The order that counts is
   * this parameter list, because create, get and newInstance all pass values by position in this
   * same order.
   */
  public ProcessVerifyEmailFlowRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider,
      Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<DevicePolicyApi> devicePolicyProvider,
      Provider<IsSitePendingCreate> isSitePendingCreateProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider,
      Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider,
      Provider<Timeouts> timeoutsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.sitesAndProfileLoaderProvider = sitesAndProfileLoaderProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.devicePolicyProvider = devicePolicyProvider;
    this.isSitePendingCreateProvider = isSitePendingCreateProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.noSiteWarningExperimentProvider = noSiteWarningExperimentProvider;
    this.noSiteWarningAnalyticsProvider = noSiteWarningAnalyticsProvider;
    this.timeoutsProvider = timeoutsProvider;
  }

  /**
   * Calls every provider once per get, left to right in the order written here, because Java
   * evaluates method arguments in that order. A provider that builds new objects therefore yields
   * fresh dependencies for each repository, and a failing provider stops construction before any
   * later provider is called.
   */
  @Override
  public ProcessVerifyEmailFlowRepository get() {
    return newInstance(
        authAnalyticsProvider.get(),
        authInternalProvider.get(),
        authConfigProvider.get(),
        sitesAndProfileLoaderProvider.get(),
        mainSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        accountStatsReporterProvider.get(),
        loginUseCaseProvider.get(),
        devicePolicyProvider.get(),
        isSitePendingCreateProvider.get(),
        externalScopeProvider.get(),
        mainDispatcherProvider.get(),
        noSiteWarningExperimentProvider.get(),
        noSiteWarningAnalyticsProvider.get(),
        timeoutsProvider.get());
  }

  /**
   * Static entry point that takes the same fifteen providers in the same order as the constructor
   * and only forwards them; it resolves nothing until get is called.
   */
  public static ProcessVerifyEmailFlowRepository_Factory create(
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider,
      Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<DevicePolicyApi> devicePolicyProvider,
      Provider<IsSitePendingCreate> isSitePendingCreateProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider,
      Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider,
      Provider<Timeouts> timeoutsProvider) {
    return new ProcessVerifyEmailFlowRepository_Factory(authAnalyticsProvider, authInternalProvider, authConfigProvider, sitesAndProfileLoaderProvider, mainSchedulerProvider, ioSchedulerProvider, accountStatsReporterProvider, loginUseCaseProvider, devicePolicyProvider, isSitePendingCreateProvider, externalScopeProvider, mainDispatcherProvider, noSiteWarningExperimentProvider, noSiteWarningAnalyticsProvider, timeoutsProvider);
  }

  /**
   * Builds a repository from values that are already resolved, with no providers involved. The two
   * Scheduler arguments must stay in the order main first, then io, because passing them the other
   * way round still compiles.
   */
  public static ProcessVerifyEmailFlowRepository newInstance(AuthAnalytics authAnalytics,
      AuthInternalApi authInternal, AuthConfig authConfig,
      SitesAndProfileLoader sitesAndProfileLoader, Scheduler mainScheduler, Scheduler ioScheduler,
      AccountStatsReporter accountStatsReporter, LoginUseCase loginUseCase,
      DevicePolicyApi devicePolicy, IsSitePendingCreate isSitePendingCreate,
      CoroutineScope externalScope, CoroutineDispatcher mainDispatcher,
      NoSiteWarningExperiment noSiteWarningExperiment,
      NoSiteWarningAnalytics noSiteWarningAnalytics, Timeouts timeouts) {
    return new ProcessVerifyEmailFlowRepository(authAnalytics, authInternal, authConfig, sitesAndProfileLoader, mainScheduler, ioScheduler, accountStatsReporter, loginUseCase, devicePolicy, isSitePendingCreate, externalScope, mainDispatcher, noSiteWarningExperiment, noSiteWarningAnalytics, timeouts);
  }
}
