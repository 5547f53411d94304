/*
 * Creates PreferenceDataManager objects from a SharedPreferences provider. get() resolves the
 * preferences at call time and passes them to newInstance, which constructs the manager directly,
 * so every call yields a separate manager instance.
 */
package com.brinolix.opsgenie.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceDataManager_Factory implements Factory<PreferenceDataManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceDataManager_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceDataManager get() {
    // A failure inside the provider surfaces here, before any manager is constructed.
    return newInstance(preferencesProvider.get());
  }

  public static PreferenceDataManager_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceDataManager_Factory(preferencesProvider);
  }

  public static PreferenceDataManager newInstance(SharedPreferences preferences) {
    return new PreferenceDataManager(preferences);
  }
}
