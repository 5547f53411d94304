/*
 * Creates a PreferenceStore through AuthAndroidModule from an Android Context supplied by another
 * provider. Each get() resolves the Context first and then calls the module, so every call may
 * yield a separate store unless the module reuses one.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import android.content.Context;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvidesPreferenceStoreFactory implements Factory<PreferenceStore> {
  private final AuthAndroidModule module;

  /**
   * Must be able to supply a Context whenever get() is called.
   */
  private final Provider<Context> contextProvider;

  public AuthAndroidModule_ProvidesPreferenceStoreFactory(AuthAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    return providesPreferenceStore(module, contextProvider.get());
  }

  public static AuthAndroidModule_ProvidesPreferenceStoreFactory create(AuthAndroidModule module,
      Provider<Context> contextProvider) {
    return new AuthAndroidModule_ProvidesPreferenceStoreFactory(module, contextProvider);
  }

  public static PreferenceStore providesPreferenceStore(AuthAndroidModule instance,
      Context context) {
    // A null store raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPreferenceStore(context));
  }
}
