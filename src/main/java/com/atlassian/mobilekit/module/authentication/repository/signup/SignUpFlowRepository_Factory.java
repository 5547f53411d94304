/*
 * Builds SignUpFlowRepository objects for a javax.inject/Dagger object graph from twelve
 * providers: analytics, the internal auth API, config, a site and profile loader, a main RxJava
 * scheduler, an account stats reporter, timeouts, a pending-site check, a coroutine scope and
 * dispatcher, and the no-site-warning experiment and analytics. The constructor or create only
 * stores the providers. Each get call resolves them all and passes the values to newInstance,
 * which calls the repository constructor. newInstance can also be called directly with values that
 * are already resolved.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import rx.Scheduler;

public final class SignUpFlowRepository_Factory implements Factory<SignUpFlowRepository> {
    /**
     * The fields are not in constructor order. The parameter order shared by the constructor,
     * create, get and newInstance is what decides which value reaches which repository argument.
     */
    private final Provider<AccountStatsReporter> accountStatsReporterProvider;
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<AuthInternalApi> authInternalProvider;
    private final Provider<CoroutineScope> externalScopeProvider;
    private final Provider<IsSitePendingCreate> isSitePendingCreateProvider;
    /**
     * The only Scheduler here is the main one. All twelve dependency types in this factory are
     * distinct, so passing two of them in the wrong positions would fail to compile rather than
     * silently mix them up.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;
    private final Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider;
    private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;
    private final Provider<Timeouts> timeoutsProvider;

    /**
     * Keeps the providers as given, with no null check or early resolution. Problems with a
     * provider surface only once get is called.
     */
    public SignUpFlowRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> mainSchedulerProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<Timeouts> timeoutsProvider, Provider<IsSitePendingCreate> isSitePendingCreateProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.authInternalProvider = authInternalProvider;
        this.authConfigProvider = authConfigProvider;
        this.sitesAndProfileLoaderProvider = sitesAndProfileLoaderProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.accountStatsReporterProvider = accountStatsReporterProvider;
        this.timeoutsProvider = timeoutsProvider;
        this.isSitePendingCreateProvider = isSitePendingCreateProvider;
        this.externalScopeProvider = externalScopeProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.noSiteWarningExperimentProvider = noSiteWarningExperimentProvider;
        this.noSiteWarningAnalyticsProvider = noSiteWarningAnalyticsProvider;
    }

    @Override // javax.inject.Provider
    public SignUpFlowRepository get() {
        // Providers are asked left to right in constructor order, and a throwing provider stops
        // construction before the later ones run. Each call builds a new repository; sharing of
        // the dependencies themselves depends on each provider's scope.
        return newInstance(this.authAnalyticsProvider.get(), this.authInternalProvider.get(), this.authConfigProvider.get(), this.sitesAndProfileLoaderProvider.get(), this.mainSchedulerProvider.get(), this.accountStatsReporterProvider.get(), this.timeoutsProvider.get(), this.isSitePendingCreateProvider.get(), this.externalScopeProvider.get(), this.mainDispatcherProvider.get(), this.noSiteWarningExperimentProvider.get(), this.noSiteWarningAnalyticsProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same parameter order.
     */
    public static SignUpFlowRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> mainSchedulerProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<Timeouts> timeoutsProvider, Provider<IsSitePendingCreate> isSitePendingCreateProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
        return new SignUpFlowRepository_Factory(authAnalyticsProvider, authInternalProvider, authConfigProvider, sitesAndProfileLoaderProvider, mainSchedulerProvider, accountStatsReporterProvider, timeoutsProvider, isSitePendingCreateProvider, externalScopeProvider, mainDispatcherProvider, noSiteWarningExperimentProvider, noSiteWarningAnalyticsProvider);
    }

    /**
     * Builds the repository from already resolved values. The parameter order mirrors the
     * repository constructor, and get depends on it by position.
     */
    public static SignUpFlowRepository newInstance(AuthAnalytics authAnalytics, AuthInternalApi authInternal, AuthConfig config, SitesAndProfileLoader sitesAndProfileLoader, Scheduler mainScheduler, AccountStatsReporter accountStatsReporter, Timeouts timeouts, IsSitePendingCreate isSitePendingCreate, CoroutineScope externalScope, CoroutineDispatcher mainDispatcher, NoSiteWarningExperiment noSiteWarningExperiment, NoSiteWarningAnalytics noSiteWarningAnalytics) {
        return new SignUpFlowRepository(authAnalytics, authInternal, config, sitesAndProfileLoader, mainScheduler, accountStatsReporter, timeouts, isSitePendingCreate, externalScope, mainDispatcher, noSiteWarningExperiment, noSiteWarningAnalytics);
    }
}
