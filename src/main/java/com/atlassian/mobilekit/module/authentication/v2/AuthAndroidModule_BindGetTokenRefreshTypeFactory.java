/*
 * Exposes a DefaultGetTokenRefreshType as GetTokenRefreshType for Dagger, so code that asks for
 * GetTokenRefreshType receives whatever the AuthAndroidModule's bindGetTokenRefreshType() returns
 * for the default implementation. get() resolves that implementation from its provider, and the
 * static method forwards it to the stored module and throws on a null result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.DefaultGetTokenRefreshType;
import com.atlassian.mobilekit.module.authentication.GetTokenRefreshType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindGetTokenRefreshTypeFactory implements Factory<GetTokenRefreshType> {
    private final AuthAndroidModule module;
    private final Provider<DefaultGetTokenRefreshType> implProvider;

    public AuthAndroidModule_BindGetTokenRefreshTypeFactory(AuthAndroidModule module,
            Provider<DefaultGetTokenRefreshType> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public GetTokenRefreshType get() {
        // The implementation is resolved before the module is called, so a failure in building it
        // surfaces here rather than inside the module.
        return bindGetTokenRefreshType(module, implProvider.get());
    }

    public static AuthAndroidModule_BindGetTokenRefreshTypeFactory create(AuthAndroidModule module,
            Provider<DefaultGetTokenRefreshType> implProvider) {
        return new AuthAndroidModule_BindGetTokenRefreshTypeFactory(module, implProvider);
    }

    public static GetTokenRefreshType bindGetTokenRefreshType(AuthAndroidModule module,
            DefaultGetTokenRefreshType impl) {
        return Preconditions.checkNotNullFromProvides(module.bindGetTokenRefreshType(impl));
    }
}
