/*
 * Exposes an AuthInternal as AuthInternalApi for Dagger, going through bindAuthInternalApi() on
 * the AuthAndroidModule held by this factory. get() fetches the AuthInternal from its provider on
 * each call, and the static bindAuthInternalApi() lets callers bind an instance they already hold.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthInternal;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindAuthInternalApiFactory implements Factory<AuthInternalApi> {
    private final AuthAndroidModule module;
    private final Provider<AuthInternal> implProvider;

    public AuthAndroidModule_BindAuthInternalApiFactory(AuthAndroidModule module,
            Provider<AuthInternal> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public AuthInternalApi get() {
        return bindAuthInternalApi(module, implProvider.get());
    }

    public static AuthAndroidModule_BindAuthInternalApiFactory create(AuthAndroidModule module,
            Provider<AuthInternal> implProvider) {
        return new AuthAndroidModule_BindAuthInternalApiFactory(module, implProvider);
    }

    public static AuthInternalApi bindAuthInternalApi(AuthAndroidModule module, AuthInternal impl) {
        // This throws if the module returns null, so injection sites never see a null
        // AuthInternalApi.
        return Preconditions.checkNotNullFromProvides(module.bindAuthInternalApi(impl));
    }
}
