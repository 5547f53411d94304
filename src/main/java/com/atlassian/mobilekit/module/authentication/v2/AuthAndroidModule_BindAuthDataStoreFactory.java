/*
 * Exposes an AuthDataStore as DataStore for Dagger. get() resolves the AuthDataStore from its
 * provider and passes it, with the stored AuthAndroidModule, to bindAuthDataStore(), whose result
 * is checked to be non-null.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthDataStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindAuthDataStoreFactory implements Factory<DataStore> {
    /**
     * The module is a specific instance supplied by the caller, so bindAuthDataStore() is called
     * on it; a null module would fail on the first get().
     */
    private final AuthAndroidModule module;
    private final Provider<AuthDataStore> implProvider;

    public AuthAndroidModule_BindAuthDataStoreFactory(AuthAndroidModule module,
            Provider<AuthDataStore> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public DataStore get() {
        return bindAuthDataStore(module, implProvider.get());
    }

    public static AuthAndroidModule_BindAuthDataStoreFactory create(AuthAndroidModule module,
            Provider<AuthDataStore> implProvider) {
        return new AuthAndroidModule_BindAuthDataStoreFactory(module, implProvider);
    }

    public static DataStore bindAuthDataStore(AuthAndroidModule module, AuthDataStore impl) {
        return Preconditions.checkNotNullFromProvides(module.bindAuthDataStore(impl));
    }
}
