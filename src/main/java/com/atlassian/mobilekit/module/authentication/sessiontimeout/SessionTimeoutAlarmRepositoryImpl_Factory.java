/*
 * Builds SessionTimeoutAlarmRepositoryImpl objects for dependency injection. It holds a provider
 * of the PreferenceStore and, on each get call, pulls a store from it and passes that store to the
 * repository constructor.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTimeoutAlarmRepositoryImpl_Factory implements Factory<SessionTimeoutAlarmRepositoryImpl> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public SessionTimeoutAlarmRepositoryImpl_Factory(
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public SessionTimeoutAlarmRepositoryImpl get() {
    // Each call constructs a new repository; whether repositories share a store depends on what
    // the provider returns.
    return newInstance(preferenceStoreProvider.get());
  }

  public static SessionTimeoutAlarmRepositoryImpl_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new SessionTimeoutAlarmRepositoryImpl_Factory(preferenceStoreProvider);
  }

  public static SessionTimeoutAlarmRepositoryImpl newInstance(PreferenceStore preferenceStore) {
    return new SessionTimeoutAlarmRepositoryImpl(preferenceStore);
  }
}
