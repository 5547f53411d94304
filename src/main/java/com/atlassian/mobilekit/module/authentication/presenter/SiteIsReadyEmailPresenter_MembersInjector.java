/*
 * Fills the injectable fields of an existing SiteIsReadyEmailPresenter from nine providers held
 * since construction. injectMembers takes one value from each provider in a fixed order. The three
 * schedulers go to BasePresenter_MembersInjector and the next five values go to
 * AbsAuthPresenter_MembersInjector. The account stats reporter is written straight into the
 * presenter. The layout matches the site-creation presenter's injector, except that a single
 * AccountStatsReporter takes the place of the sign-up use case and the site tracker.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.MembersInjector;

/**
 * Sets members on a presenter built elsewhere and never constructs one. The providers are final
 * and fixed at construction, so one instance can serve any number of presenters.
 */
public final class SiteIsReadyEmailPresenter_MembersInjector implements MembersInjector<SiteIsReadyEmailPresenter> {
    /**
     * The io, main and computation scheduler providers have the same type, so only their position
     * in the constructor and create arguments decides which role each one fills.
     */
    private final javax.inject.Provider<rx.Scheduler> ioSchedulerProvider;

    private final javax.inject.Provider<rx.Scheduler> mainSchedulerProvider;

    private final javax.inject.Provider<rx.Scheduler> computationSchedulerProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.MobileKitAuth> mobileKitAuthProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.AuthInternalApi> authInternalProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AuthAnalytics> authAnalyticsProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.provider.LoginUseCase> loginUseCaseProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.config.model.AuthConfig> authConfigProvider;

    /**
     * The only dependency here that is not passed on to a base-class injector.
     */
    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter> accountStatsReporterProvider;

    /**
     * Keeps the providers without calling any of them, so nothing is resolved until injectMembers
     * runs. The parameters must stay in the order that create passes them.
     */
    public SiteIsReadyEmailPresenter_MembersInjector(javax.inject.Provider<rx.Scheduler> ioSchedulerProvider, javax.inject.Provider<rx.Scheduler> mainSchedulerProvider, javax.inject.Provider<rx.Scheduler> computationSchedulerProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.MobileKitAuth> mobileKitAuthProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.AuthInternalApi> authInternalProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AuthAnalytics> authAnalyticsProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.provider.LoginUseCase> loginUseCaseProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.config.model.AuthConfig> authConfigProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter> accountStatsReporterProvider) {
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.mobileKitAuthProvider = mobileKitAuthProvider;
        this.authInternalProvider = authInternalProvider;
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.authConfigProvider = authConfigProvider;
        this.accountStatsReporterProvider = accountStatsReporterProvider;
    }

    /**
     * Forwards all nine providers unchanged to the constructor and returns the result as the
     * MembersInjector interface.
     */
    public static dagger.MembersInjector<SiteIsReadyEmailPresenter> create(
            javax.inject.Provider<rx.Scheduler> ioSchedulerProvider, 
            javax.inject.Provider<rx.Scheduler> mainSchedulerProvider, 
            javax.inject.Provider<rx.Scheduler> computationSchedulerProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.MobileKitAuth> mobileKitAuthProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.AuthInternalApi> authInternalProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AuthAnalytics> authAnalyticsProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.provider.LoginUseCase> loginUseCaseProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.config.model.AuthConfig> authConfigProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter> accountStatsReporterProvider) {
        return new SiteIsReadyEmailPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, accountStatsReporterProvider);
    }

    /**
     * Calls get on every provider exactly once per presenter, base-class members first, and stores
     * the results without checks. If any get throws, the members set before it stay set and the
     * rest are left untouched.
     */
    @Override
    public void injectMembers(SiteIsReadyEmailPresenter instance) {
        com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
        // Set through this class's own static method; the direct assignment in that method
        // requires the field to be non-private.
        injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
    }

    /**
     * Public and static, so callers can set the reporter without an injector object. It overwrites
     * any earlier value and throws NullPointerException when instance is null.
     */
    public static void injectAccountStatsReporter(SiteIsReadyEmailPresenter instance,
            com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter accountStatsReporter) {
        instance.accountStatsReporter = accountStatsReporter;
    }
}
