/*
 * Builds SiteIsReadyEmailRepository objects for a javax.inject/Dagger object graph from six
 * providers: analytics, the internal auth API, config, an account stats reporter, and an io and a
 * main RxJava scheduler. The constructor or create stores the providers, and each get call
 * resolves all six and hands the values to newInstance, which calls the repository constructor.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SiteIsReadyEmailRepository_Factory implements Factory<SiteIsReadyEmailRepository> {
    private final Provider<AccountStatsReporter> accountStatsReporterProvider;
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<AuthInternalApi> authInternalProvider;
    /**
     * The io and main scheduler providers share the type Provider<Scheduler>, so swapping them
     * compiles. Only their positions in the argument lists keep them apart.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public SiteIsReadyEmailRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.authInternalProvider = authInternalProvider;
        this.authConfigProvider = authConfigProvider;
        this.accountStatsReporterProvider = accountStatsReporterProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override // javax.inject.Provider
    public SiteIsReadyEmailRepository get() {
        // Providers are asked in constructor order. A new repository is built on every call, and a
        // provider that throws stops the build before the later ones run.
        return newInstance(this.authAnalyticsProvider.get(), this.authInternalProvider.get(), this.authConfigProvider.get(), this.accountStatsReporterProvider.get(), this.ioSchedulerProvider.get(), this.mainSchedulerProvider.get());
    }

    public static SiteIsReadyEmailRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new SiteIsReadyEmailRepository_Factory(authAnalyticsProvider, authInternalProvider, authConfigProvider, accountStatsReporterProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    /**
     * Builds the repository from resolved values, in the same order as get.
     */
    public static SiteIsReadyEmailRepository newInstance(AuthAnalytics authAnalytics, AuthInternalApi authInternal, AuthConfig authConfig, AccountStatsReporter accountStatsReporter, Scheduler ioScheduler, Scheduler mainScheduler) {
        return new SiteIsReadyEmailRepository(authAnalytics, authInternal, authConfig, accountStatsReporter, ioScheduler, mainScheduler);
    }
}
