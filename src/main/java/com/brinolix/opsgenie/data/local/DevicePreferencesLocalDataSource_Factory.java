/*
 * Builds DevicePreferencesLocalDataSource objects for Dagger. The constructor only keeps the
 * Context provider. Each get() asks that provider for a Context and passes it to newInstance,
 * which calls the constructor, so every call returns a new data source.
 */
package com.brinolix.opsgenie.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePreferencesLocalDataSource_Factory implements Factory<DevicePreferencesLocalDataSource> {
  private final Provider<Context> contextProvider;

  public DevicePreferencesLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePreferencesLocalDataSource get() {
    // The provider is queried again on each call, and no data source is cached here.
    return newInstance(contextProvider.get());
  }

  public static DevicePreferencesLocalDataSource_Factory create(
      Provider<Context> contextProvider) {
    return new DevicePreferencesLocalDataSource_Factory(contextProvider);
  }

  public static DevicePreferencesLocalDataSource newInstance(Context context) {
    return new DevicePreferencesLocalDataSource(context);
  }
}
