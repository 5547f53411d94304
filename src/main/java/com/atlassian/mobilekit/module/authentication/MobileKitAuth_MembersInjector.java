/*
 * Fills the dependency fields of an existing MobileKitAuth object through Dagger. The constructor
 * stores ten providers. injectMembers asks each provider for a value once per call and passes it
 * to a matching static setter, which writes it straight into the field. The setters assign the
 * fields directly, so those fields in MobileKitAuth must not be private and must be reachable from
 * this package. Each static setter can also be called on its own to set one field without
 * resolving the others.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.module.authentication.di.Io;
import com.atlassian.mobilekit.module.authentication.eus.EUSConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ExpandScopesImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * MobileKitAuth is constructed elsewhere and only its fields are filled here. Construction and
 * injection are separate steps, and the fields stay unset until injectMembers runs.
 */
public final class MobileKitAuth_MembersInjector implements MembersInjector<MobileKitAuth> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<Scheduler> ioProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  private final Provider<EUSConfig> eusConfigProvider;

  private final Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider;

  private final Provider<SessionTimeoutLifecycleListener> mobileSessionTimeoutLifecycleListenerProvider;

  private final Provider<GetTokenRefreshType> getTokenRefreshTypeProvider;

  private final Provider<ExpandScopesImpl.Factory> expandScopeProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved when the
   * injector is built. Resolution happens in injectMembers.
   */
  public MobileKitAuth_MembersInjector(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<Scheduler> ioProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<EUSConfig> eusConfigProvider,
      Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider,
      Provider<SessionTimeoutLifecycleListener> mobileSessionTimeoutLifecycleListenerProvider,
      Provider<GetTokenRefreshType> getTokenRefreshTypeProvider,
      Provider<ExpandScopesImpl.Factory> expandScopeProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.ioProvider = ioProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.eusConfigProvider = eusConfigProvider;
    this.siteSwitcherExperimentProvider = siteSwitcherExperimentProvider;
    this.mobileSessionTimeoutLifecycleListenerProvider = mobileSessionTimeoutLifecycleListenerProvider;
    this.getTokenRefreshTypeProvider = getTokenRefreshTypeProvider;
    this.expandScopeProvider = expandScopeProvider;
  }

  /**
   * Forwards to the constructor. The ten providers must be passed in the same order as the
   * parameters, or a field would be fed from the wrong provider where the types match.
   */
  public static MembersInjector<MobileKitAuth> create(
      Provider<LoginUseCase> loginUseCaseProvider, Provider<Scheduler> ioProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<EUSConfig> eusConfigProvider,
      Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider,
      Provider<SessionTimeoutLifecycleListener> mobileSessionTimeoutLifecycleListenerProvider,
      Provider<GetTokenRefreshType> getTokenRefreshTypeProvider,
      Provider<ExpandScopesImpl.Factory> expandScopeProvider) {
    return new MobileKitAuth_MembersInjector(loginUseCaseProvider, ioProvider, networkManagerProvider, authAnalyticsProvider, accountStatsReporterProvider, eusConfigProvider, siteSwitcherExperimentProvider, mobileSessionTimeoutLifecycleListenerProvider, getTokenRefreshTypeProvider, expandScopeProvider);
  }

  @Override
  public void injectMembers(MobileKitAuth instance) {
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectIo(instance, ioProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
    injectEusConfig(instance, eusConfigProvider.get());
    injectSiteSwitcherExperiment(instance, siteSwitcherExperimentProvider.get());
    injectMobileSessionTimeoutLifecycleListener(instance, mobileSessionTimeoutLifecycleListenerProvider.get());
    injectGetTokenRefreshType(instance, getTokenRefreshTypeProvider.get());
    injectExpandScope(instance, expandScopeProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check, so passing null leaves the
   * field null.
   */
  public static void injectLoginUseCase(MobileKitAuth instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  @Io
  public static void injectIo(MobileKitAuth instance, Scheduler io) {
    instance.io = io;
  }

  public static void injectNetworkManager(MobileKitAuth instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectAuthAnalytics(MobileKitAuth instance, AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  public static void injectAccountStatsReporter(MobileKitAuth instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }

  public static void injectEusConfig(MobileKitAuth instance, EUSConfig eusConfig) {
    instance.eusConfig = eusConfig;
  }

  public static void injectSiteSwitcherExperiment(MobileKitAuth instance,
      SiteSwitcherExperiment siteSwitcherExperiment) {
    instance.siteSwitcherExperiment = siteSwitcherExperiment;
  }

  public static void injectMobileSessionTimeoutLifecycleListener(MobileKitAuth instance,
      SessionTimeoutLifecycleListener mobileSessionTimeoutLifecycleListener) {
    instance.mobileSessionTimeoutLifecycleListener = mobileSessionTimeoutLifecycleListener;
  }

  public static void injectGetTokenRefreshType(MobileKitAuth instance,
      GetTokenRefreshType getTokenRefreshType) {
    instance.getTokenRefreshType = getTokenRefreshType;
  }

  /**
   * Stores the factory rather than an ExpandScopesImpl, so MobileKitAuth creates scope-expansion
   * objects itself when it uses the factory.
   */
  public static void injectExpandScope(MobileKitAuth instance, ExpandScopesImpl.Factory expandScope) {
    instance.expandScope = expandScope;
  }
}
