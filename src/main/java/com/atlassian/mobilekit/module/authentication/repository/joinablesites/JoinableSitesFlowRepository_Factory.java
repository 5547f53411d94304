/*
 * Builds JoinableSitesFlowRepository instances for Dagger from six Providers. One of them supplies
 * a JoinableSitesFlowNetworkAndStorageHandler, the type that
 * JoinableSitesFlowNetworkAndStorageHandler_Factory in this package produces. The Providers stay
 * untouched until get() resolves all six and forwards them through newInstance to the repository
 * constructor, so a new repository comes back on every call.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinableSitesFlowRepository_Factory implements Factory<JoinableSitesFlowRepository> {
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<AuthInternalApi> authInternalProvider;
    private final Provider<DevicePolicyApi> devicePolicyApiProvider;
    private final Provider<JoinableSiteTracker> joinableSiteTrackerProvider;
    /**
     * Because the handler arrives through a Provider, it is resolved only when get() runs. A
     * handler Provider that builds fresh instances therefore gives each repository its own
     * handler.
     */
    private final Provider<JoinableSitesFlowNetworkAndStorageHandler> networkHandlerProvider;

    /**
     * The order here is authAnalytics, authInternal, networkHandler, authConfig,
     * joinableSiteTracker, devicePolicyApi; create, get() and newInstance keep that same order.
     * All six types differ, so a mismatch would fail to compile rather than wire the wrong value.
     */
    public JoinableSitesFlowRepository_Factory(
            Provider<AuthAnalytics> authAnalytics,
            Provider<AuthInternalApi> authInternalProvider,
            Provider<JoinableSitesFlowNetworkAndStorageHandler> networkHandler,
            Provider<AuthConfig> authConfig,
            Provider<JoinableSiteTracker> joinableSiteTracker,
            Provider<DevicePolicyApi> devicePolicyApi) {
        this.authAnalyticsProvider = authAnalytics;
        this.authInternalProvider = authInternalProvider;
        this.networkHandlerProvider = networkHandler;
        this.authConfigProvider = authConfig;
        this.joinableSiteTrackerProvider = joinableSiteTracker;
        this.devicePolicyApiProvider = devicePolicyApi;
    }

    /**
     * No null checks are made: a null Provider throws a NullPointerException here, and a null
     * value from any Provider goes straight into the repository constructor.
     */
    @Override
    public JoinableSitesFlowRepository get() {
        return newInstance(
                this.authAnalyticsProvider.get(),
                this.authInternalProvider.get(),
                this.networkHandlerProvider.get(),
                this.authConfigProvider.get(),
                this.joinableSiteTrackerProvider.get(),
                this.devicePolicyApiProvider.get());
    }

    /**
     * Static wrapper over the constructor; it takes the same Providers in the same order and
     * resolves none of them.
     */
    public static JoinableSitesFlowRepository_Factory create(
            Provider<AuthAnalytics> authAnalytics,
            Provider<AuthInternalApi> authInternalProvider,
            Provider<JoinableSitesFlowNetworkAndStorageHandler> networkHandler,
            Provider<AuthConfig> authConfig,
            Provider<JoinableSiteTracker> joinableSiteTracker,
            Provider<DevicePolicyApi> devicePolicyApi
    ) {
        return new JoinableSitesFlowRepository_Factory(
                authAnalytics,
                authInternalProvider,
                networkHandler,
                authConfig,
                joinableSiteTracker,
                devicePolicyApi
        );
    }

    /**
     * Constructs the repository from values that are already resolved, skipping the Providers
     * entirely. get() funnels through this method, so both paths build the repository identically.
     */
    public static JoinableSitesFlowRepository newInstance(
            AuthAnalytics authAnalytics,
            AuthInternalApi authInternal,
            JoinableSitesFlowNetworkAndStorageHandler networkAndStorageHandler,
            AuthConfig authConfig,
            JoinableSiteTracker joinableSiteTracker,
            DevicePolicyApi devicePolicyApi) {
        return new JoinableSitesFlowRepository(
                authAnalytics,
                authInternal,
                networkAndStorageHandler,
                authConfig,
                joinableSiteTracker,
                devicePolicyApi);
    }
}
