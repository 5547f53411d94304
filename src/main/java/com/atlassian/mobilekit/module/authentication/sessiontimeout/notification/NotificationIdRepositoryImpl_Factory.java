/*
 * Builds NotificationIdRepositoryImpl objects from a PreferenceStore provider, resolving the store
 * only when get is called and constructing a new repository around it every time.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationIdRepositoryImpl_Factory implements Factory<NotificationIdRepositoryImpl> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public NotificationIdRepositoryImpl_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public NotificationIdRepositoryImpl get() {
    return newInstance(preferenceStoreProvider.get());
  }

  public static NotificationIdRepositoryImpl_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new NotificationIdRepositoryImpl_Factory(preferenceStoreProvider);
  }

  /**
   * Direct construction path shared by get; it passes the store unchanged to the repository
   * constructor.
   */
  public static NotificationIdRepositoryImpl newInstance(PreferenceStore preferenceStore) {
    return new NotificationIdRepositoryImpl(preferenceStore);
  }
}
