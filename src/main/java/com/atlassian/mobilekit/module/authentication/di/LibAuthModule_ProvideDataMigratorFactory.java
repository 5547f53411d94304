/*
 * Builds a DataMigrator by giving a DataStore and an AuthFile to
 * LibAuthModule.provideDataMigrator(). The factory holds the module and one provider for each
 * input. Each get() resolves both inputs at call time and asks the module for a migrator, so every
 * call triggers fresh store and file lookups.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideDataMigratorFactory implements Factory<DataMigrator> {
  private final LibAuthModule module;

  private final Provider<DataStore> storeProvider;

  private final Provider<AuthFile> fileProvider;

  public LibAuthModule_ProvideDataMigratorFactory(LibAuthModule module,
      Provider<DataStore> storeProvider, Provider<AuthFile> fileProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public DataMigrator get() {
    // Arguments are evaluated left to right, so the store provider runs before the file provider.
    return provideDataMigrator(module, storeProvider.get(), fileProvider.get());
  }

  public static LibAuthModule_ProvideDataMigratorFactory create(LibAuthModule module,
      Provider<DataStore> storeProvider, Provider<AuthFile> fileProvider) {
    return new LibAuthModule_ProvideDataMigratorFactory(module, storeProvider, fileProvider);
  }

  public static DataMigrator provideDataMigrator(LibAuthModule instance, DataStore store,
      AuthFile file) {
    // Only the returned migrator is null-checked; store and file reach the module as the providers
    // gave them.
    return Preconditions.checkNotNullFromProvides(instance.provideDataMigrator(store, file));
  }
}
