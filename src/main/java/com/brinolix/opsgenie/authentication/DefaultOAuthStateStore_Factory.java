/*
 * Builds DefaultOAuthStateStore objects around a SharedPreferenceStore that is resolved from its
 * provider on each get call.
 */
package com.brinolix.opsgenie.authentication;

import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOAuthStateStore_Factory implements Factory<DefaultOAuthStateStore> {
  private final Provider<SharedPreferenceStore> storeProvider;

  public DefaultOAuthStateStore_Factory(Provider<SharedPreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DefaultOAuthStateStore get() {
    // Resolves the store on every call and builds a new DefaultOAuthStateStore, because this
    // factory keeps no instance.
    return newInstance(storeProvider.get());
  }

  public static DefaultOAuthStateStore_Factory create(Provider<SharedPreferenceStore> storeProvider) {
    return new DefaultOAuthStateStore_Factory(storeProvider);
  }

  public static DefaultOAuthStateStore newInstance(SharedPreferenceStore store) {
    return new DefaultOAuthStateStore(store);
  }
}
