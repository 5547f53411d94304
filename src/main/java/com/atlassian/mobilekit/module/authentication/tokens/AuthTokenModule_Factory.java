/*
 * Produces AuthTokenModule objects for Dagger from seven providers: the Android Context, token
 * config, device policy, the OAuth use case, analytics, app trust and an email comparator. The
 * constructor and the static create only store the providers. get() resolves all seven and passes
 * them through newInstance to the AuthTokenModule constructor. Each get() builds a new module, so
 * any reuse of one module has to come from how this factory is scoped by its caller, not from this
 * class.
 */
package com.atlassian.mobilekit.module.authentication.tokens;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenModule_Factory implements Factory<AuthTokenModule> {
    /**
     * Context is stored first and passed first. newInstance and the AuthTokenModule constructor
     * take the same seven arguments in the same order, so a new dependency has to be added at the
     * same position in every one of them.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AuthTokenConfig> authTokenConfigProvider;
    private final Provider<DevicePolicyApi> devicePolicyProvider;
    private final Provider<OAuthUseCase> oauthUseCaseProvider;
    private final Provider<AuthAnalytics> analyticsProvider;
    private final Provider<AppTrustModuleApi> appTrustModuleApiProvider;
    private final Provider<EmailAddressComparator> emailAddressComparatorProvider;

    public AuthTokenModule_Factory(Provider<Context> contextProvider,
            Provider<AuthTokenConfig> authTokenConfigProvider, Provider<DevicePolicyApi> devicePolicyProvider,
            Provider<OAuthUseCase> oauthUseCaseProvider, Provider<AuthAnalytics> analyticsProvider,
            Provider<AppTrustModuleApi> appTrustModuleApiProvider,
            Provider<EmailAddressComparator> emailAddressComparatorProvider) {
        this.contextProvider = contextProvider;
        this.authTokenConfigProvider = authTokenConfigProvider;
        this.devicePolicyProvider = devicePolicyProvider;
        this.oauthUseCaseProvider = oauthUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.appTrustModuleApiProvider = appTrustModuleApiProvider;
        this.emailAddressComparatorProvider = emailAddressComparatorProvider;
    }

    @Override
    public AuthTokenModule get() {
        // All seven providers are called before the constructor runs, in the order listed. If, for
        // example, the device policy provider throws, construction stops and the later providers,
        // such as analytics, are never asked.
        return newInstance(
                contextProvider.get(),
                authTokenConfigProvider.get(),
                devicePolicyProvider.get(),
                oauthUseCaseProvider.get(),
                analyticsProvider.get(),
                appTrustModuleApiProvider.get(),
                emailAddressComparatorProvider.get()
        );
    }

    public static AuthTokenModule_Factory create(Provider<Context> contextProvider,
            Provider<AuthTokenConfig> authTokenConfigProvider, Provider<DevicePolicyApi> devicePolicyProvider,
            Provider<OAuthUseCase> oauthUseCaseProvider, Provider<AuthAnalytics> analyticsProvider,
            Provider<AppTrustModuleApi> appTrustModuleApiProvider,
            Provider<EmailAddressComparator> emailAddressComparatorProvider) {
        return new AuthTokenModule_Factory(contextProvider, authTokenConfigProvider, devicePolicyProvider,
                oauthUseCaseProvider, analyticsProvider, appTrustModuleApiProvider, emailAddressComparatorProvider);
    }

    /**
     * A direct constructor path for a caller that already holds all seven dependencies; it adds no
     * null checks of its own.
     */
    public static AuthTokenModule newInstance(Context context, AuthTokenConfig authTokenConfig,
            DevicePolicyApi devicePolicyApi, OAuthUseCase oAuthUseCase, AuthAnalytics analytics,
            AppTrustModuleApi appTrustModuleApi, EmailAddressComparator emailAddressComparator) {
        return new AuthTokenModule(context, authTokenConfig, devicePolicyApi, oAuthUseCase, analytics,
                appTrustModuleApi, emailAddressComparator);
    }
}
