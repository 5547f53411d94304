/*
 * Exposes GetDeviceBrowsers to Dagger by taking a GetDeviceBrowsersImpl from its provider and
 * passing it to the shared LibAuthTokenModule instance, which returns the GetDeviceBrowsers value.
 * Consumers that ask for GetDeviceBrowsers receive whatever the module returns for that
 * implementation, checked to be non-null.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsers;
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsersImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory implements Factory<GetDeviceBrowsers> {
    private final Provider<GetDeviceBrowsersImpl> implProvider;

    public LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory(Provider<GetDeviceBrowsersImpl> implProvider) {
        this.implProvider = implProvider;
    }

    @Override
    public GetDeviceBrowsers get() {
        // The implementation is resolved anew on every get(); whether it is reused depends on how
        // its provider is scoped.
        return providesGetDeviceBrowsers(implProvider.get());
    }

    public static LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory create(Provider<GetDeviceBrowsersImpl> implProvider) {
        return new LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory(implProvider);
    }

    public static GetDeviceBrowsers providesGetDeviceBrowsers(GetDeviceBrowsersImpl impl) {
        return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.providesGetDeviceBrowsers(impl));
    }
}
