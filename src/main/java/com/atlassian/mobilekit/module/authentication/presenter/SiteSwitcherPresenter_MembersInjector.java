/*
 * Fills the injectable fields of an existing SiteSwitcherPresenter from six providers.
 * injectMembers takes one value from each provider in order, hands the three schedulers to
 * BasePresenter_MembersInjector and writes the other three values into the presenter itself.
 * Unlike the other two presenter injectors, nothing goes through AbsAuthPresenter_MembersInjector.
 * The auth dependency also arrives as an Observable of MobileKitAuth rather than a MobileKitAuth,
 * so the presenter has to subscribe to reach it.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.MembersInjector;

public final class SiteSwitcherPresenter_MembersInjector implements MembersInjector<SiteSwitcherPresenter> {
    private final javax.inject.Provider<rx.Scheduler> ioSchedulerProvider;

    private final javax.inject.Provider<rx.Scheduler> mainSchedulerProvider;

    private final javax.inject.Provider<rx.Scheduler> computationSchedulerProvider;

    /**
     * The provider yields an Observable, so the presenter receives a stream, not an auth object.
     */
    private final javax.inject.Provider<rx.Observable<com.atlassian.mobilekit.module.authentication.MobileKitAuth>> mobileKitAuthProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AuthAnalytics> authAnalyticsProvider;

    private final javax.inject.Provider<com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher> sitesRefresherProvider;

    /**
     * Stores the six providers without calling them. The three Scheduler providers share a type,
     * so their roles come only from argument position, here and in create.
     */
    public SiteSwitcherPresenter_MembersInjector(javax.inject.Provider<rx.Scheduler> ioSchedulerProvider, javax.inject.Provider<rx.Scheduler> mainSchedulerProvider, javax.inject.Provider<rx.Scheduler> computationSchedulerProvider, javax.inject.Provider<rx.Observable<com.atlassian.mobilekit.module.authentication.MobileKitAuth>> mobileKitAuthProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AuthAnalytics> authAnalyticsProvider, javax.inject.Provider<com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher> sitesRefresherProvider) {
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.mobileKitAuthProvider = mobileKitAuthProvider;
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.sitesRefresherProvider = sitesRefresherProvider;
    }

    /**
     * Forwards its arguments, in the same order, to the constructor and returns the interface
     * type.
     */
    public static dagger.MembersInjector<SiteSwitcherPresenter> create(
            javax.inject.Provider<rx.Scheduler> ioSchedulerProvider, 
            javax.inject.Provider<rx.Scheduler> mainSchedulerProvider, 
            javax.inject.Provider<rx.Scheduler> computationSchedulerProvider, 
            javax.inject.Provider<rx.Observable<com.atlassian.mobilekit.module.authentication.MobileKitAuth>> mobileKitAuthProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.event.AuthAnalytics> authAnalyticsProvider, 
            javax.inject.Provider<com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher> sitesRefresherProvider) {
        return new SiteSwitcherPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authAnalyticsProvider, sitesRefresherProvider);
    }

    /**
     * One get per provider per call, base-class schedulers first; each result is stored without
     * checks.
     */
    @Override
    public void injectMembers(SiteSwitcherPresenter instance) {
        com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
        injectMobileKitAuth(instance, mobileKitAuthProvider.get());
        injectAuthAnalytics(instance, authAnalyticsProvider.get());
        injectSitesRefresher(instance, sitesRefresherProvider.get());
    }

    /**
     * Public and static, so the field can be set without an injector. The direct write needs the
     * field to be non-private, and a null instance throws NullPointerException.
     */
    public static void injectMobileKitAuth(SiteSwitcherPresenter instance, rx.Observable<com.atlassian.mobilekit.module.authentication.MobileKitAuth> mobileKitAuth) {
        instance.mobileKitAuth = mobileKitAuth;
    }

    /**
     * Same direct-assignment pattern; it replaces any earlier analytics value.
     */
    public static void injectAuthAnalytics(SiteSwitcherPresenter instance,
            com.atlassian.mobilekit.module.authentication.event.AuthAnalytics authAnalytics) {
        instance.authAnalytics = authAnalytics;
    }

    /**
     * Stores the AuthSiteRefresher under the field name sitesRefresher, which matches the
     * provider's name rather than the type's.
     */
    public static void injectSitesRefresher(SiteSwitcherPresenter instance,
            com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher sitesRefresher) {
        instance.sitesRefresher = sitesRefresher;
    }
}
