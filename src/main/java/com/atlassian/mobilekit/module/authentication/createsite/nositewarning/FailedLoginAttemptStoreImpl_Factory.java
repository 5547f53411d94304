/*
 * Supplies FailedLoginAttemptStoreImpl objects for Dagger by wrapping a PreferenceStore provider:
 * get() reads one store from it, and newInstance passes that store to the constructor.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailedLoginAttemptStoreImpl_Factory implements Factory<FailedLoginAttemptStoreImpl> {
  private final Provider<PreferenceStore> storeProvider;

  public FailedLoginAttemptStoreImpl_Factory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FailedLoginAttemptStoreImpl get() {
    // Each call builds a new FailedLoginAttemptStoreImpl, even when the provider returns the same
    // PreferenceStore.
    return newInstance(storeProvider.get());
  }

  public static FailedLoginAttemptStoreImpl_Factory create(Provider<PreferenceStore> storeProvider) {
    return new FailedLoginAttemptStoreImpl_Factory(storeProvider);
  }

  public static FailedLoginAttemptStoreImpl newInstance(PreferenceStore store) {
    return new FailedLoginAttemptStoreImpl(store);
  }
}
