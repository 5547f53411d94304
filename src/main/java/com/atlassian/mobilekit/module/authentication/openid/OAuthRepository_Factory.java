/*
 * Builds OAuthRepository instances from nine dependencies: an OAuthUseCase, AuthAnalytics, two
 * RxJava Schedulers, device policy and app trust APIs, an EmailAddressComparator, a coroutine
 * DispatcherProvider and Timeouts. Each get resolves every provider once and passes the values
 * positionally to newInstance, which invokes the constructor. No state is kept beyond the nine
 * providers.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OAuthRepository_Factory implements Factory<OAuthRepository> {
    private final Provider<AuthAnalytics> authTokenAnalyticsProvider;
    private final Provider<AppTrustModuleApi> appTrustModuleApiProvider;
    private final Provider<DevicePolicyApi> devicePolicyProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<EmailAddressComparator> emailAddressComparatorProvider;
    /**
     * The two Scheduler providers share one type, so only their position tells them apart.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<OAuthUseCase> oauthUseCaseProvider;
    private final Provider<Timeouts> timeoutsProvider;

    /**
     * Argument order matters: the third provider becomes ioSchedulerProvider and the fourth
     * mainSchedulerProvider; swapping them still compiles because both are Provider<Scheduler>,
     * and the repository would then receive them in swapped positions.
     */
    public OAuthRepository_Factory(Provider<OAuthUseCase> provider, Provider<AuthAnalytics> provider2, Provider<Scheduler> provider3, Provider<Scheduler> provider4, Provider<DevicePolicyApi> provider5, Provider<EmailAddressComparator> provider6, Provider<AppTrustModuleApi> provider7, Provider<DispatcherProvider> provider8, Provider<Timeouts> provider9) {
        this.oauthUseCaseProvider = provider;
        this.authTokenAnalyticsProvider = provider2;
        this.ioSchedulerProvider = provider3;
        this.mainSchedulerProvider = provider4;
        this.devicePolicyProvider = provider5;
        this.emailAddressComparatorProvider = provider6;
        this.appTrustModuleApiProvider = provider7;
        this.dispatcherProvider = provider8;
        this.timeoutsProvider = provider9;
    }

    @Override // javax.inject.Provider
    public OAuthRepository get() {
        // Providers are resolved left to right in constructor order; if one throws, those before
        // it have already been called and no repository is built.
        return newInstance(this.oauthUseCaseProvider.get(), this.authTokenAnalyticsProvider.get(), this.ioSchedulerProvider.get(), this.mainSchedulerProvider.get(), this.devicePolicyProvider.get(), this.emailAddressComparatorProvider.get(), this.appTrustModuleApiProvider.get(), this.dispatcherProvider.get(), this.timeoutsProvider.get());
    }

    public static OAuthRepository_Factory create(Provider<OAuthUseCase> provider, Provider<AuthAnalytics> provider2, Provider<Scheduler> provider3, Provider<Scheduler> provider4, Provider<DevicePolicyApi> provider5, Provider<EmailAddressComparator> provider6, Provider<AppTrustModuleApi> provider7, Provider<DispatcherProvider> provider8, Provider<Timeouts> provider9) {
        return new OAuthRepository_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * scheduler and scheduler2 arrive in the same positions as the io and main scheduler providers
     * in get, and are forwarded to the OAuthRepository constructor unchanged in that order.
     */
    public static OAuthRepository newInstance(OAuthUseCase oAuthUseCase, AuthAnalytics authAnalytics, Scheduler scheduler, Scheduler scheduler2, DevicePolicyApi devicePolicyApi, EmailAddressComparator emailAddressComparator, AppTrustModuleApi appTrustModuleApi, DispatcherProvider dispatcherProvider, Timeouts timeouts) {
        return new OAuthRepository(oAuthUseCase, authAnalytics, scheduler, scheduler2, devicePolicyApi, emailAddressComparator, appTrustModuleApi, dispatcherProvider, timeouts);
    }
}
