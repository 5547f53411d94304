/*
 * Builds an OAuthMetaDataProvider for Dagger from two inputs, a Context and
 * AtlassianTrackingIdentifiers, each drawn from its own provider when get() runs. The static
 * provideOAuthDataProvider() does the work by forwarding both values to the shared
 * LibAuthTokenModule instance and rejecting a null result, so get() and direct callers take one
 * path.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.provider.AtlassianTrackingIdentifiers;
import com.atlassian.mobilekit.module.authentication.provider.OAuthMetaDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideOAuthDataProviderFactory implements Factory<OAuthMetaDataProvider> {
    private final Provider<Context> contextProvider;
    /**
     * The factory holds providers rather than values, so each get() asks them afresh; whether that
     * yields a new object depends on their own scoping.
     */
    private final Provider<AtlassianTrackingIdentifiers> atlassianTrackingIdentifiersProvider;

    public LibAuthTokenModule_ProvideOAuthDataProviderFactory(Provider<Context> contextProvider,
            Provider<AtlassianTrackingIdentifiers> atlassianTrackingIdentifiersProvider) {
        this.contextProvider = contextProvider;
        this.atlassianTrackingIdentifiersProvider = atlassianTrackingIdentifiersProvider;
    }

    @Override
    public OAuthMetaDataProvider get() {
        // The Context is fetched before the tracking identifiers, and both are resolved before the
        // module method runs.
        return provideOAuthDataProvider(contextProvider.get(), atlassianTrackingIdentifiersProvider.get());
    }

    public static LibAuthTokenModule_ProvideOAuthDataProviderFactory create(Provider<Context> contextProvider,
            Provider<AtlassianTrackingIdentifiers> atlassianTrackingIdentifiersProvider) {
        return new LibAuthTokenModule_ProvideOAuthDataProviderFactory(contextProvider, atlassianTrackingIdentifiersProvider);
    }

    public static OAuthMetaDataProvider provideOAuthDataProvider(Context context,
            AtlassianTrackingIdentifiers atlassianTrackingIdentifiers) {
        return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideOAuthDataProvider(context, atlassianTrackingIdentifiers));
    }
}
