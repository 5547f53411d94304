/*
 * Injects a DataStore and a DataMigrator into an existing AuthStateStore by assigning its fields
 * directly. Each value is taken from its Provider when injectMembers runs, not when the injector
 * is constructed.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AuthStateStore_MembersInjector implements MembersInjector<AuthStateStore> {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<DataMigrator> dataMigratorProvider;

  public AuthStateStore_MembersInjector(Provider<DataStore> dataStoreProvider,
      Provider<DataMigrator> dataMigratorProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dataMigratorProvider = dataMigratorProvider;
  }

  public static MembersInjector<AuthStateStore> create(Provider<DataStore> dataStoreProvider,
      Provider<DataMigrator> dataMigratorProvider) {
    return new AuthStateStore_MembersInjector(dataStoreProvider, dataMigratorProvider);
  }

  @Override
  public void injectMembers(AuthStateStore instance) {
    // The store is set before the migrator; a provider that throws leaves the later field unset.
    injectDataStore(instance, dataStoreProvider.get());
    injectDataMigrator(instance, dataMigratorProvider.get());
  }

  // Static, so code that already holds a DataStore can inject it without going through a Provider.
  public static void injectDataStore(AuthStateStore instance, DataStore dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectDataMigrator(AuthStateStore instance, DataMigrator dataMigrator) {
    instance.dataMigrator = dataMigrator;
  }
}
