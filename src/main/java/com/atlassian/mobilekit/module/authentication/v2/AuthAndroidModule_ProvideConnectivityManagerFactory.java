/*
 * Dagger factory bound to one AuthAndroidModule instance. Each get() resolves a Context from its
 * provider and calls that module's provider method, rejecting a null result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the system ConnectivityManager on each get(); nothing is cached here.
 */
public final class AuthAndroidModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    /**
     * Module instance given at construction; the provider method is called on it on every get().
     */
    private final AuthAndroidModule module;
    private final Provider<Context> contextProvider;

    public AuthAndroidModule_ProvideConnectivityManagerFactory(AuthAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityManager get() {
        // Both the module and a fresh Context go into the static method, which the component can
        // also call directly.
        return provideConnectivityManager(module, contextProvider.get());
    }

    public static AuthAndroidModule_ProvideConnectivityManagerFactory create(AuthAndroidModule module,
            Provider<Context> contextProvider) {
        return new AuthAndroidModule_ProvideConnectivityManagerFactory(module, contextProvider);
    }

    public static ConnectivityManager provideConnectivityManager(AuthAndroidModule module,
            Context context) {
        // A null from the module method raises a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.provideConnectivityManager(context));
    }
}
