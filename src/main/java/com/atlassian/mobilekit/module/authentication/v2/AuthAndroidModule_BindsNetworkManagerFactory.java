/*
 * Exposes an AndroidNetworkManager as NetworkManager for Dagger via bindsNetworkManager() on the
 * AuthAndroidModule held here. get() resolves the implementation from its provider and hands it to
 * the static method, which calls the module and throws on null. The LibAuthTokenModule
 * NetworkManager factory builds one from a Context instead, while this one takes a ready
 * AndroidNetworkManager.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindsNetworkManagerFactory implements Factory<NetworkManager> {
    private final AuthAndroidModule module;
    private final Provider<AndroidNetworkManager> implProvider;

    public AuthAndroidModule_BindsNetworkManagerFactory(AuthAndroidModule module,
            Provider<AndroidNetworkManager> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public NetworkManager get() {
        return bindsNetworkManager(module, implProvider.get());
    }

    public static AuthAndroidModule_BindsNetworkManagerFactory create(AuthAndroidModule module,
            Provider<AndroidNetworkManager> implProvider) {
        return new AuthAndroidModule_BindsNetworkManagerFactory(module, implProvider);
    }

    public static NetworkManager bindsNetworkManager(AuthAndroidModule module,
            AndroidNetworkManager impl) {
        // A null from the module raises an exception here instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.bindsNetworkManager(impl));
    }
}
