/*
 * Holds static slots for the config, analytics and device policy that the token DI component reads
 * when it is first built.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;

public class AuthTokenInstanceHolder {
    /**
     * Volatile, so values written by setDependencies on one thread are visible to readers on other
     * threads.
     */
    private static volatile AuthTokenConfig authTokenConfig;
    private static volatile AuthTokenAnalytics authTokenAnalytics;
    private static volatile DevicePolicyApi devicePolicyApi;

    /**
     * Must run before the first AuthTokenDaggerWrapper.getAuthTokenDiComponent call; until then
     * every getter returns null. Calling it later changes these fields but not a component that
     * was already built.
     */
    public static void setDependencies(AuthTokenConfig authTokenConfig,
                                       AuthTokenAnalytics authTokenAnalytics,
                                       DevicePolicyApi devicePolicyApi) {
        AuthTokenInstanceHolder.authTokenConfig = authTokenConfig;
        AuthTokenInstanceHolder.authTokenAnalytics = authTokenAnalytics;
        AuthTokenInstanceHolder.devicePolicyApi = devicePolicyApi;
    }

    public static AuthTokenConfig getAuthTokenConfig() {
        return authTokenConfig;
    }

    public static AuthTokenAnalytics getAuthTokenAnalytics() {
        return authTokenAnalytics;
    }

    public static DevicePolicyApi getDevicePolicyApi() {
        return devicePolicyApi;
    }
}
