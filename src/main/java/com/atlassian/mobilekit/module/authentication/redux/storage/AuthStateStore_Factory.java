/*
 * Builds AuthStateStore instances from three providers: analytics, a DataStore and a DataMigrator.
 * Each one is resolved inside get() and forwarded in that order to the store's constructor via
 * newInstance.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStateStore_Factory implements Factory<AuthStateStore> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<DataMigrator> dataMigratorProvider;

  public AuthStateStore_Factory(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<DataStore> dataStoreProvider, Provider<DataMigrator> dataMigratorProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.dataMigratorProvider = dataMigratorProvider;
  }

  @Override
  public AuthStateStore get() {
    // The DataStore and DataMigrator are obtained at the moment the store is built, so anything
    // their own bindings need is resolved first, before the store exists.
    return newInstance(authAnalyticsProvider.get(), dataStoreProvider.get(), dataMigratorProvider.get());
  }

  public static AuthStateStore_Factory create(Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<DataStore> dataStoreProvider, Provider<DataMigrator> dataMigratorProvider) {
    return new AuthStateStore_Factory(authAnalyticsProvider, dataStoreProvider, dataMigratorProvider);
  }

  /**
   * Every call returns a new AuthStateStore, and the factory itself caches nothing.
   */
  public static AuthStateStore newInstance(AuthAnalytics _authAnalytics, DataStore _dataStore,
      DataMigrator _dataMigrator) {
    return new AuthStateStore(_authAnalytics, _dataStore, _dataMigrator);
  }
}
