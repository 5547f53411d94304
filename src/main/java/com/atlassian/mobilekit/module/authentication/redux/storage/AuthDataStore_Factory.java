/*
 * Supplies AuthDataStore instances by combining four providers: Android Context,
 * AuthInternalSettings, AuthAnalytics and FileStoreFactory. The constructor and create() only
 * store the providers, so no dependency is resolved until get() runs. get() then draws one value
 * from each provider and passes them to newInstance, which calls the data store's constructor.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataStore_Factory implements Factory<AuthDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthInternalSettings> authInternalSettingsProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<FileStoreFactory> fileStoreFactoryProvider;

  public AuthDataStore_Factory(Provider<Context> contextProvider,
      Provider<AuthInternalSettings> authInternalSettingsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<FileStoreFactory> fileStoreFactoryProvider) {
    this.contextProvider = contextProvider;
    this.authInternalSettingsProvider = authInternalSettingsProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.fileStoreFactoryProvider = fileStoreFactoryProvider;
  }

  @Override
  public AuthDataStore get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // context first and file store factory last. This matters only if a provider has side effects.
    return newInstance(contextProvider.get(), authInternalSettingsProvider.get(), authAnalyticsProvider.get(), fileStoreFactoryProvider.get());
  }

  public static AuthDataStore_Factory create(Provider<Context> contextProvider,
      Provider<AuthInternalSettings> authInternalSettingsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<FileStoreFactory> fileStoreFactoryProvider) {
    return new AuthDataStore_Factory(contextProvider, authInternalSettingsProvider, authAnalyticsProvider, fileStoreFactoryProvider);
  }

  /**
   * Builds a data store from ready-made values without a provider graph, for example in tests.
   * Each call creates a new one.
   */
  public static AuthDataStore newInstance(Context context, AuthInternalSettings _authInternalSettings,
                                          AuthAnalytics _authAnalytics,
                                          FileStoreFactory fileStoreFactory) {
    return new AuthDataStore(context, _authInternalSettings, _authAnalytics, fileStoreFactory);
  }
}
