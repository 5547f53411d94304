/*
 * Builds the AuthAnalytics object for Dagger from an AtlassianAnonymousTracking and a
 * DynamicConfig. get() resolves both through their providers at call time and passes them to the
 * static providesAuthAnalytics(), which forwards them to the shared LibAuthTokenModule instance
 * and throws if it returns null. Nothing is cached here, so each get() call invokes the module
 * method again.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvidesAuthAnalyticsFactory implements Factory<AuthAnalytics> {
    private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;
    private final Provider<DynamicConfig> dynamicConfigProvider;

    /**
     * The constructor only stores the providers and resolves nothing until get(), so creating the
     * factory does not touch tracking or configuration.
     */
    public LibAuthTokenModule_ProvidesAuthAnalyticsFactory(Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
            Provider<DynamicConfig> dynamicConfigProvider) {
        this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
        this.dynamicConfigProvider = dynamicConfigProvider;
    }

    @Override
    public AuthAnalytics get() {
        return providesAuthAnalytics(atlassianAnonymousTrackingProvider.get(), dynamicConfigProvider.get());
    }

    public static LibAuthTokenModule_ProvidesAuthAnalyticsFactory create(Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
            Provider<DynamicConfig> dynamicConfigProvider) {
        return new LibAuthTokenModule_ProvidesAuthAnalyticsFactory(atlassianAnonymousTrackingProvider, dynamicConfigProvider);
    }

    public static AuthAnalytics providesAuthAnalytics(AtlassianAnonymousTracking atlassianAnonymousTracking,
            DynamicConfig dynamicConfig) {
        // A null from the module becomes a NullPointerException here instead of a null injection.
        return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.providesAuthAnalytics(atlassianAnonymousTracking, dynamicConfig));
    }
}
