/*
 * Builds UserRealmSharedPreferenceStore objects from an Android Context that is resolved from its
 * provider on each get call.
 */
package com.brinolix.opsgenie.authentication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRealmSharedPreferenceStore_Factory implements Factory<UserRealmSharedPreferenceStore> {
  private final Provider<Context> contextProvider;

  public UserRealmSharedPreferenceStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRealmSharedPreferenceStore get() {
    // Resolves the Context on every call and builds a new UserRealmSharedPreferenceStore, because
    // this factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static UserRealmSharedPreferenceStore_Factory create(Provider<Context> contextProvider) {
    return new UserRealmSharedPreferenceStore_Factory(contextProvider);
  }

  public static UserRealmSharedPreferenceStore newInstance(Context context) {
    return new UserRealmSharedPreferenceStore(context);
  }
}
