/*
 * Fills the injectable fields of an existing SiteCreationActivityPresenter from ten providers held
 * since construction. injectMembers asks each provider for one value in a fixed order. It passes
 * the three schedulers to BasePresenter_MembersInjector and the next five values to
 * AbsAuthPresenter_MembersInjector, then writes the sign-up use case and the site tracker straight
 * into the presenter's fields. The providers are the only state and are never replaced, so one
 * injector can be reused for many presenters.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.MembersInjector;

/**
 * Implements the MembersInjector interface, so it sets fields on an object that was built
 * elsewhere; it never creates a presenter itself.
 */
public final class SiteCreationActivityPresenter_MembersInjector implements MembersInjector<SiteCreationActivityPresenter> {
    /**
     * The io, main and computation providers share one type, so the compiler cannot catch them
     * being swapped. Only their position in the constructor and create arguments decides which
     * role each one fills.
     */
    private final javax.inject.Provider<rx.Scheduler> ioSchedulerProvider;

    private final javax.inject.Provider<rx.Scheduler> mainSchedulerProvider;

    private final javax.inject.Provider<rx.Scheduler> computationSchedulerProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.MobileKitAuth> mobileKitAuthProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.AuthInternalApi> authInternalProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AuthAnalytics> authAnalyticsProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.provider.LoginUseCase> loginUseCaseProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.config.model.AuthConfig> authConfigProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase> signUpUseCaseProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker> siteTrackerProvider;

    /**
     * Stores the providers without calling them, so no dependency is obtained until injectMembers
     * runs. The parameter order must match create, because create forwards its arguments by
     * position.
     */
    public SiteCreationActivityPresenter_MembersInjector(javax.inject.Provider<rx.Scheduler> ioSchedulerProvider, javax.inject.Provider<rx.Scheduler> mainSchedulerProvider, javax.inject.Provider<rx.Scheduler> computationSchedulerProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.MobileKitAuth> mobileKitAuthProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.AuthInternalApi> authInternalProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AuthAnalytics> authAnalyticsProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.provider.LoginUseCase> loginUseCaseProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.config.model.AuthConfig> authConfigProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase> signUpUseCaseProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker> siteTrackerProvider) {
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.mobileKitAuthProvider = mobileKitAuthProvider;
        this.authInternalProvider = authInternalProvider;
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.authConfigProvider = authConfigProvider;
        this.signUpUseCaseProvider = signUpUseCaseProvider;
        this.siteTrackerProvider = siteTrackerProvider;
    }

    /**
     * Static factory that returns the interface type; it only forwards its ten arguments, in the
     * same order, to the constructor.
     */
    public static dagger.MembersInjector<SiteCreationActivityPresenter> create(
            javax.inject.Provider<rx.Scheduler> ioSchedulerProvider, 
            javax.inject.Provider<rx.Scheduler> mainSchedulerProvider, 
            javax.inject.Provider<rx.Scheduler> computationSchedulerProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.MobileKitAuth> mobileKitAuthProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.AuthInternalApi> authInternalProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AuthAnalytics> authAnalyticsProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.provider.LoginUseCase> loginUseCaseProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.config.model.AuthConfig> authConfigProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase> signUpUseCaseProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker> siteTrackerProvider) {
        return new SiteCreationActivityPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, signUpUseCaseProvider, siteTrackerProvider);
    }

    /**
     * Each call invokes get once on every provider, in field order, and stores the result.
     * Base-class members go first, through the base-class injectors, then the two members handled
     * by this class. Whatever a provider returns is stored as-is, with no check here.
     */
    @Override
    public void injectMembers(SiteCreationActivityPresenter instance) {
        com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
        // These two fields are assigned directly, which the compiler allows only because they are
        // not private in SiteCreationActivityPresenter.
        injectSignUpUseCase(instance, signUpUseCaseProvider.get());
        injectSiteTracker(instance, siteTrackerProvider.get());
    }

    /**
     * Public and static, so the field can be set without an injector instance, the same way
     * injectMembers calls the base-class injectors. It overwrites any earlier value, and a null
     * instance throws NullPointerException at the assignment.
     */
    public static void injectSignUpUseCase(SiteCreationActivityPresenter instance,
            com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase signUpUseCase) {
        instance.signUpUseCase = signUpUseCase;
    }

    /**
     * Same direct-assignment pattern as injectSignUpUseCase, for the site tracker; the value is
     * stored as given and replaces any earlier one.
     */
    public static void injectSiteTracker(SiteCreationActivityPresenter instance,
            com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker siteTracker) {
        instance.siteTracker = siteTracker;
    }
}
