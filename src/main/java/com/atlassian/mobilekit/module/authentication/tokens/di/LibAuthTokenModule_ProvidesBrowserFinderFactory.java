/*
 * Supplies a BrowserFinder to Dagger. get() takes a Context from the injected provider and passes
 * it, through the static providesBrowserFinder(), to the shared LibAuthTokenModule instance, and a
 * null result is rejected.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.idcore.authentication.openid.BrowserFinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvidesBrowserFinderFactory implements Factory<BrowserFinder> {
    private final Provider<Context> contextProvider;

    public LibAuthTokenModule_ProvidesBrowserFinderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BrowserFinder get() {
        return providesBrowserFinder(contextProvider.get());
    }

    /**
     * Each call makes a new factory around the given provider, so no factory instance is shared
     * between callers.
     */
    public static LibAuthTokenModule_ProvidesBrowserFinderFactory create(Provider<Context> contextProvider) {
        return new LibAuthTokenModule_ProvidesBrowserFinderFactory(contextProvider);
    }

    public static BrowserFinder providesBrowserFinder(Context context) {
        return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.providesBrowserFinder(context));
    }
}
