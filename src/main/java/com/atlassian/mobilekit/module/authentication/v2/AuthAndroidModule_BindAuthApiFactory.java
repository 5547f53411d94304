/*
 * Exposes a MobileKitAuth as AuthApi for Dagger by passing it to bindAuthApi() on an
 * AuthAndroidModule supplied at construction. Unlike the factories that use a static module
 * object, this one holds the module it was given, so a null module fails on the first get().
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindAuthApiFactory implements Factory<AuthApi> {
    private final AuthAndroidModule module;
    private final Provider<MobileKitAuth> implProvider;

    public AuthAndroidModule_BindAuthApiFactory(AuthAndroidModule module, Provider<MobileKitAuth> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public AuthApi get() {
        return bindAuthApi(module, implProvider.get());
    }

    public static AuthAndroidModule_BindAuthApiFactory create(AuthAndroidModule module,
            Provider<MobileKitAuth> implProvider) {
        return new AuthAndroidModule_BindAuthApiFactory(module, implProvider);
    }

    public static AuthApi bindAuthApi(AuthAndroidModule module, MobileKitAuth impl) {
        // A null return from the module throws here.
        return Preconditions.checkNotNullFromProvides(module.bindAuthApi(impl));
    }
}
