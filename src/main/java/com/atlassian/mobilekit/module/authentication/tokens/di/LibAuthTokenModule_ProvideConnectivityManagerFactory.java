/*
 * Dagger factory that resolves a Context from its provider and hands it to the provider method of
 * the LibAuthTokenModule singleton. A null result is rejected.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the system ConnectivityManager on each get(); nothing is cached here.
 */
public final class LibAuthTokenModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private final Provider<Context> contextProvider;

    public LibAuthTokenModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityManager get() {
        // The Context is fetched from the provider on every call, so the provider's own scope
        // decides whether it is shared.
        return provideConnectivityManager(contextProvider.get());
    }

    /**
     * Static entry point the component uses to build this factory.
     */
    public static LibAuthTokenModule_ProvideConnectivityManagerFactory create(Provider<Context> contextProvider) {
        return new LibAuthTokenModule_ProvideConnectivityManagerFactory(contextProvider);
    }

    public static ConnectivityManager provideConnectivityManager(Context context) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideConnectivityManager(context));
    }
}
