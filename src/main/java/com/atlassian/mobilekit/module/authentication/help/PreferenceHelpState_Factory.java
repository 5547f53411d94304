/*
 * Builds PreferenceHelpState objects for Dagger from a single PreferenceStore provider. get
 * fetches the store and hands it to newInstance, which only calls the constructor, and create
 * wraps the provider for use by a component.
 */
package com.atlassian.mobilekit.module.authentication.help;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHelpState_Factory implements Factory<PreferenceHelpState> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public PreferenceHelpState_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public PreferenceHelpState get() {
    // Each call returns a new PreferenceHelpState, built around whatever store the provider
    // returns at that moment.
    return newInstance(preferenceStoreProvider.get());
  }

  public static PreferenceHelpState_Factory create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new PreferenceHelpState_Factory(preferenceStoreProvider);
  }

  /**
   * This lets code that already holds a store build the state without a provider.
   */
  public static PreferenceHelpState newInstance(PreferenceStore preferenceStore) {
    return new PreferenceHelpState(preferenceStore);
  }
}
