/*
 * Builds DataKitMigrator instances from settings, analytics, a DataStore, an AuthFile source and
 * BuildInfo. Four of the five dependencies are taken from their providers when get() runs. The
 * AuthFile provider is instead wrapped with DoubleCheck.lazy, so the migrator receives a Lazy
 * handle rather than a ready AuthFile.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import com.atlassian.mobilekit.idcore.BuildInfo;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataKitMigrator_Factory implements Factory<DataKitMigrator> {
  private final Provider<AuthInternalSettings> authInternalSettingsProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * Despite the name, this holds a plain Provider; the Lazy wrapper is created only in get().
   */
  private final Provider<AuthFile> authFileLazyProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public DataKitMigrator_Factory(Provider<AuthInternalSettings> authInternalSettingsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<DataStore> dataStoreProvider,
      Provider<AuthFile> authFileLazyProvider, Provider<BuildInfo> buildInfoProvider) {
    this.authInternalSettingsProvider = authInternalSettingsProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.authFileLazyProvider = authFileLazyProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public DataKitMigrator get() {
    // DoubleCheck.lazy defers the AuthFile provider until the migrator first calls get() on the
    // Lazy, then returns that same AuthFile on later calls to the handle. Each factory get() makes
    // a new handle, so two migrators do not share a cached file through it.
    return newInstance(authInternalSettingsProvider.get(), authAnalyticsProvider.get(), dataStoreProvider.get(), DoubleCheck.lazy(authFileLazyProvider), buildInfoProvider.get());
  }

  public static DataKitMigrator_Factory create(
      Provider<AuthInternalSettings> authInternalSettingsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<DataStore> dataStoreProvider,
      Provider<AuthFile> authFileProvider, Provider<BuildInfo> buildInfoProvider) {
    return new DataKitMigrator_Factory(authInternalSettingsProvider, authAnalyticsProvider, dataStoreProvider, authFileProvider, buildInfoProvider);
  }

  public static DataKitMigrator newInstance(AuthInternalSettings _authInternalSettings,
      AuthAnalytics _authAnalytics, DataStore _dataStore, Lazy<AuthFile> _authFileLazy,
      BuildInfo _buildInfo) {
    return new DataKitMigrator(_authInternalSettings, _authAnalytics, _dataStore, _authFileLazy, _buildInfo);
  }
}
