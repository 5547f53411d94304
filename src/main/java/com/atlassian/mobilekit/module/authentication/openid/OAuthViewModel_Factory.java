/*
 * Assembles an OAuthViewModel from eight dependencies: the token config, an OAuthRepository of the
 * kind OAuthRepository_Factory builds, analytics, device policy and compliance APIs, MDM info, a
 * Context and a GetDeviceBrowsers. Each get resolves all eight providers once, and newInstance
 * passes them positionally to the constructor. Every dependency arrives through the constructor,
 * so, unlike the LocalAuthViewModel path, no field writes follow construction.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthViewModel_Factory implements Factory<OAuthViewModel> {
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;
    private final Provider<DevicePolicyApi> devicePolicyProvider;
    private final Provider<GetDeviceBrowsers> getDeviceBrowsersProvider;
    private final Provider<MDMInfo> mdmInfoProvider;
    private final Provider<OAuthRepository> repoProvider;
    private final Provider<AuthTokenConfig> tokenConfigProvider;

    /**
     * Parameter order is token config, repository, analytics, device policy, device compliance,
     * MDM info, context, browsers; create and newInstance use the same order, and since every type
     * differs, a mismatch fails to compile.
     */
    public OAuthViewModel_Factory(Provider<AuthTokenConfig> provider, Provider<OAuthRepository> provider2, Provider<AuthAnalytics> provider3, Provider<DevicePolicyApi> provider4, Provider<DeviceComplianceModuleApi> provider5, Provider<MDMInfo> provider6, Provider<Context> provider7, Provider<GetDeviceBrowsers> provider8) {
        this.tokenConfigProvider = provider;
        this.repoProvider = provider2;
        this.authAnalyticsProvider = provider3;
        this.devicePolicyProvider = provider4;
        this.deviceComplianceModuleApiProvider = provider5;
        this.mdmInfoProvider = provider6;
        this.contextProvider = provider7;
        this.getDeviceBrowsersProvider = provider8;
    }

    @Override // javax.inject.Provider
    public OAuthViewModel get() {
        // A new OAuthViewModel is constructed on each call; whether its dependencies are shared
        // between calls depends on what the providers return.
        return newInstance(this.tokenConfigProvider.get(), this.repoProvider.get(), this.authAnalyticsProvider.get(), this.devicePolicyProvider.get(), this.deviceComplianceModuleApiProvider.get(), this.mdmInfoProvider.get(), this.contextProvider.get(), this.getDeviceBrowsersProvider.get());
    }

    public static OAuthViewModel_Factory create(Provider<AuthTokenConfig> provider, Provider<OAuthRepository> provider2, Provider<AuthAnalytics> provider3, Provider<DevicePolicyApi> provider4, Provider<DeviceComplianceModuleApi> provider5, Provider<MDMInfo> provider6, Provider<Context> provider7, Provider<GetDeviceBrowsers> provider8) {
        return new OAuthViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Usable without providers when all eight values are already in hand, as get does after
     * resolving them.
     */
    public static OAuthViewModel newInstance(AuthTokenConfig authTokenConfig, OAuthRepository oAuthRepository, AuthAnalytics authAnalytics, DevicePolicyApi devicePolicyApi, DeviceComplianceModuleApi deviceComplianceModuleApi, MDMInfo mDMInfo, Context context, GetDeviceBrowsers getDeviceBrowsers) {
        return new OAuthViewModel(authTokenConfig, oAuthRepository, authAnalytics, devicePolicyApi, deviceComplianceModuleApi, mDMInfo, context, getDeviceBrowsers);
    }
}
