/*
 * Exposes a DataKitMigrator as DataMigrator for Dagger. The factory keeps the AuthAndroidModule
 * and a provider for the migrator. On get() it resolves the migrator and hands both to the static
 * bindDataMigrator(), which calls the module's method and rejects a null result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.redux.storage.DataKitMigrator;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindDataMigratorFactory implements Factory<DataMigrator> {
    private final AuthAndroidModule module;
    private final Provider<DataKitMigrator> implProvider;

    public AuthAndroidModule_BindDataMigratorFactory(AuthAndroidModule module,
            Provider<DataKitMigrator> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * There is no caching: each get() resolves the migrator and calls the module again.
     */
    @Override
    public DataMigrator get() {
        return bindDataMigrator(module, implProvider.get());
    }

    public static AuthAndroidModule_BindDataMigratorFactory create(AuthAndroidModule module,
            Provider<DataKitMigrator> implProvider) {
        return new AuthAndroidModule_BindDataMigratorFactory(module, implProvider);
    }

    public static DataMigrator bindDataMigrator(AuthAndroidModule module, DataKitMigrator impl) {
        return Preconditions.checkNotNullFromProvides(module.bindDataMigrator(impl));
    }
}
