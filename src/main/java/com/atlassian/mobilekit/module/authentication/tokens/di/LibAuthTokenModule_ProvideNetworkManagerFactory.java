/*
 * Supplies a NetworkManager to Dagger. get() pulls a Context from the injected provider and hands
 * it to the shared LibAuthTokenModule instance, and the static provideNetworkManager() lets
 * callers run that same step with a Context they already have.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
    private final Provider<Context> contextProvider;

    public LibAuthTokenModule_ProvideNetworkManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkManager get() {
        return provideNetworkManager(contextProvider.get());
    }

    public static LibAuthTokenModule_ProvideNetworkManagerFactory create(Provider<Context> contextProvider) {
        return new LibAuthTokenModule_ProvideNetworkManagerFactory(contextProvider);
    }

    public static NetworkManager provideNetworkManager(Context context) {
        // checkNotNullFromProvides throws if the module returns null, so a null NetworkManager
        // never reaches injection targets.
        return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideNetworkManager(context));
    }
}
