/*
 * Creates the PreferenceStore binding from an Android Context. get() fetches the Context from
 * contextProvider and gives it to LibAuthModule.providePreferenceStore, whose result is returned
 * after a null check.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.content.Context;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
  private final LibAuthModule module;

  private final Provider<Context> contextProvider;

  public LibAuthModule_ProvidePreferenceStoreFactory(LibAuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // The Context is requested on each call, so the store is produced from whatever Context the
    // provider currently yields.
    return providePreferenceStore(module, contextProvider.get());
  }

  public static LibAuthModule_ProvidePreferenceStoreFactory create(LibAuthModule module,
      Provider<Context> contextProvider) {
    return new LibAuthModule_ProvidePreferenceStoreFactory(module, contextProvider);
  }

  public static PreferenceStore providePreferenceStore(LibAuthModule instance, Context context) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStore(context));
  }
}
