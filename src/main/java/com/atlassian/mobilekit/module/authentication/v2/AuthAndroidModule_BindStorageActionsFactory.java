/*
 * Exposes an AuthStateStore as StorageActions for Dagger by passing it to bindStorageActions() on
 * the AuthAndroidModule held by this factory. get() resolves the store from its provider each
 * time, and the static bindStorageActions() forwards it to the module and checks that the result
 * is non-null.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindStorageActionsFactory implements Factory<StorageActions> {
    private final AuthAndroidModule module;
    private final Provider<AuthStateStore> implProvider;

    public AuthAndroidModule_BindStorageActionsFactory(AuthAndroidModule module,
            Provider<AuthStateStore> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public StorageActions get() {
        return bindStorageActions(module, implProvider.get());
    }

    public static AuthAndroidModule_BindStorageActionsFactory create(AuthAndroidModule module,
            Provider<AuthStateStore> implProvider) {
        // Each call builds a new factory that keeps the module and provider exactly as given.
        return new AuthAndroidModule_BindStorageActionsFactory(module, implProvider);
    }

    public static StorageActions bindStorageActions(AuthAndroidModule module, AuthStateStore impl) {
        return Preconditions.checkNotNullFromProvides(module.bindStorageActions(impl));
    }
}
