/*
 * Exposes one shared LibAuthTokenDiComponent, built lazily, and offers a way to replace it.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.di.ApplicationContextHolder;

public class AuthTokenDaggerWrapper {

    /**
     * The JVM initializes this nested class on the first access to INSTANCE, which builds the
     * component. The AuthTokenInstanceHolder values must be set before that.
     */
    private static class Holder {
        private static LibAuthTokenDiComponent INSTANCE = DaggerLibAuthTokenDiComponent.builder()
                .libAuthTokenModule(new LibAuthTokenModule(
                        ApplicationContextHolder.getContext(),
                        AuthTokenInstanceHolder.getAuthTokenConfig(),
                        AuthTokenInstanceHolder.getAuthTokenAnalytics(),
                        AuthTokenInstanceHolder.getDevicePolicyApi()))
                .build();
    }

    public static final LibAuthTokenDiComponent getAuthTokenDiComponent() {
        return Holder.INSTANCE;
    }

    /**
     * Writing INSTANCE also triggers Holder initialization, so the default component is still
     * built before it is replaced.
     */
    public static void setTestComponent(LibAuthTokenDiComponent libAuthTokenDiComponent) {
        Holder.INSTANCE = libAuthTokenDiComponent;
    }
}
