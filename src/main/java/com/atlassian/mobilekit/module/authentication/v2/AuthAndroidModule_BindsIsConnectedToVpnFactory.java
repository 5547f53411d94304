/*
 * Exposes an IsConnectedToVpnImpl as IsConnectedToVpn for Dagger. get() pulls the implementation
 * from its provider and passes it, with the AuthAndroidModule stored at construction, to the
 * static bindsIsConnectedToVpn(), which calls the module's method and throws if it returns null.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindsIsConnectedToVpnFactory implements Factory<IsConnectedToVpn> {
    private final AuthAndroidModule module;
    /**
     * Holding a provider rather than an instance defers building the implementation until get(),
     * and lets the provider's scoping decide whether one instance is reused.
     */
    private final Provider<IsConnectedToVpnImpl> implProvider;

    public AuthAndroidModule_BindsIsConnectedToVpnFactory(AuthAndroidModule module,
            Provider<IsConnectedToVpnImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public IsConnectedToVpn get() {
        return bindsIsConnectedToVpn(module, implProvider.get());
    }

    public static AuthAndroidModule_BindsIsConnectedToVpnFactory create(AuthAndroidModule module,
            Provider<IsConnectedToVpnImpl> implProvider) {
        return new AuthAndroidModule_BindsIsConnectedToVpnFactory(module, implProvider);
    }

    public static IsConnectedToVpn bindsIsConnectedToVpn(AuthAndroidModule module,
            IsConnectedToVpnImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.bindsIsConnectedToVpn(impl));
    }
}
