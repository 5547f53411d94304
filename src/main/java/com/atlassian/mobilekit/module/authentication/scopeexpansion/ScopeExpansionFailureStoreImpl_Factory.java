/*
 * Supplies ScopeExpansionFailureStoreImpl instances backed by the PreferenceStore from a provider.
 * Each get resolves the store again and builds a new failure store around it.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScopeExpansionFailureStoreImpl_Factory implements Factory<ScopeExpansionFailureStoreImpl> {
  private final Provider<PreferenceStore> storeProvider;

  public ScopeExpansionFailureStoreImpl_Factory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ScopeExpansionFailureStoreImpl get() {
    return newInstance(storeProvider.get());
  }

  public static ScopeExpansionFailureStoreImpl_Factory create(
      Provider<PreferenceStore> storeProvider) {
    return new ScopeExpansionFailureStoreImpl_Factory(storeProvider);
  }

  /**
   * Wraps a store that is already resolved, with no provider lookup.
   */
  public static ScopeExpansionFailureStoreImpl newInstance(PreferenceStore store) {
    return new ScopeExpansionFailureStoreImpl(store);
  }
}
