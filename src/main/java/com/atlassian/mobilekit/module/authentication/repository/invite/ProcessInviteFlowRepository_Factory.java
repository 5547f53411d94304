/*
 * Builds ProcessInviteFlowRepository instances for Dagger from nine dependency Providers. The
 * constructor and create only store the Providers, resolving none of them. Each get() resolves all
 * nine and passes the values to newInstance, which calls the repository constructor. Nothing is
 * cached here, so every get() yields a new repository, and whether two repositories share a
 * dependency depends only on what each Provider returns.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ProcessInviteFlowRepository_Factory implements Factory<ProcessInviteFlowRepository> {
    private final Provider<AuthInternalApi> authInternalProvider;
    private final Provider<AuthConfig> authConfigProvider;
    /**
     * Both scheduler Providers have the type Scheduler, so only position tells them apart. Main
     * comes before io in every parameter list in this class. Swapping those two arguments would
     * still compile but would hand the repository the wrong scheduler.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<LoginUseCase> loginUseCaseProvider;
    private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;
    private final Provider<DevicePolicyApi> devicePolicyProvider;
    private final Provider<AccountStatsReporter> accountStatsReporterProvider;
    private final Provider<AuthAnalytics> authAnalyticsProvider;

    /**
     * Providers are stored as given with no null check, so a null Provider fails with a
     * NullPointerException only when get() calls it, not here.
     */
    public ProcessInviteFlowRepository_Factory(Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
        this.authInternalProvider = authInternalProvider;
        this.authConfigProvider = authConfigProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.sitesAndProfileLoaderProvider = sitesAndProfileLoaderProvider;
        this.devicePolicyProvider = devicePolicyProvider;
        this.accountStatsReporterProvider = accountStatsReporterProvider;
        this.authAnalyticsProvider = authAnalyticsProvider;
    }

    /**
     * Java evaluates arguments left to right, so the Providers are resolved in parameter order,
     * authInternal first and authAnalytics last. If one throws, the later ones are not resolved
     * and no repository is built. Returned values, null included, are passed on unchecked.
     */
    public ProcessInviteFlowRepository get() {
        return newInstance(authInternalProvider.get(), authConfigProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), loginUseCaseProvider.get(), sitesAndProfileLoaderProvider.get(), devicePolicyProvider.get(), accountStatsReporterProvider.get(), authAnalyticsProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same parameter order; it returns a factory
     * that has not resolved any Provider yet.
     */
    public static ProcessInviteFlowRepository_Factory create(Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
        return new ProcessInviteFlowRepository_Factory(authInternalProvider, authConfigProvider, mainSchedulerProvider, ioSchedulerProvider, loginUseCaseProvider, sitesAndProfileLoaderProvider, devicePolicyProvider, accountStatsReporterProvider, authAnalyticsProvider);
    }

    /**
     * Builds the repository from values that are already resolved, without going through
     * Providers. get() routes through here, so both paths construct the repository the same way.
     */
    public static ProcessInviteFlowRepository newInstance(AuthInternalApi authInternal, AuthConfig authConfig, Scheduler mainScheduler, Scheduler ioScheduler, LoginUseCase loginUseCase, SitesAndProfileLoader sitesAndProfileLoader, DevicePolicyApi devicePolicy, AccountStatsReporter accountStatsReporter, AuthAnalytics authAnalytics) {
        return new ProcessInviteFlowRepository(authInternal, authConfig, mainScheduler, ioScheduler, loginUseCase, sitesAndProfileLoader, devicePolicy, accountStatsReporter, authAnalytics);
    }
}
