/*
 * Provides DeviceManagerImpl to dependency injection, built on the domain PreferenceManager. The
 * provider is stored at construction and resolved only inside get().
 */
package com.brinolix.opsgenie.device;

import com.brinolix.opsgenie.domain.manager.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceManagerImpl_Factory implements Factory<DeviceManagerImpl> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public DeviceManagerImpl_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public DeviceManagerImpl get() {
    // Asks the provider for a PreferenceManager on every call and builds a new DeviceManagerImpl
    // around it, so this factory reuses nothing.
    return newInstance(preferenceManagerProvider.get());
  }

  public static DeviceManagerImpl_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new DeviceManagerImpl_Factory(preferenceManagerProvider);
  }

  public static DeviceManagerImpl newInstance(PreferenceManager preferenceManager) {
    return new DeviceManagerImpl(preferenceManager);
  }
}
