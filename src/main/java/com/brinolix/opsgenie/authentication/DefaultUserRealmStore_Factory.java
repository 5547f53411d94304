/*
 * Builds DefaultUserRealmStore objects around a SharedPreferenceStore that is resolved from its
 * provider on each get call.
 */
package com.brinolix.opsgenie.authentication;

import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserRealmStore_Factory implements Factory<DefaultUserRealmStore> {
  private final Provider<SharedPreferenceStore> storeProvider;

  public DefaultUserRealmStore_Factory(Provider<SharedPreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DefaultUserRealmStore get() {
    // Resolves the store on every call and builds a new DefaultUserRealmStore, because this
    // factory keeps no instance.
    return newInstance(storeProvider.get());
  }

  public static DefaultUserRealmStore_Factory create(
      Provider<SharedPreferenceStore> storeProvider) {
    return new DefaultUserRealmStore_Factory(storeProvider);
  }

  public static DefaultUserRealmStore newInstance(SharedPreferenceStore store) {
    return new DefaultUserRealmStore(store);
  }
}
