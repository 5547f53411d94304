/*
 * Builds OAuthStateSharedPreferenceStore objects from an Android Context that is resolved from its
 * provider on each get call.
 */
package com.brinolix.opsgenie.authentication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthStateSharedPreferenceStore_Factory implements Factory<OAuthStateSharedPreferenceStore> {
  private final Provider<Context> contextProvider;

  public OAuthStateSharedPreferenceStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OAuthStateSharedPreferenceStore get() {
    // Resolves the Context on every call and builds a new OAuthStateSharedPreferenceStore, because
    // this factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static OAuthStateSharedPreferenceStore_Factory create(Provider<Context> contextProvider) {
    return new OAuthStateSharedPreferenceStore_Factory(contextProvider);
  }

  public static OAuthStateSharedPreferenceStore newInstance(Context context) {
    return new OAuthStateSharedPreferenceStore(context);
  }
}
