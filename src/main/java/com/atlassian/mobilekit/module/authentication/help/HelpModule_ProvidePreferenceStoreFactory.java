/*
 * Supplies a PreferenceStore for Dagger by calling HelpModule.providePreferenceStore with a
 * Context from its provider. Each get fetches the Context again and calls the module method again,
 * so any single shared store comes from how this binding is scoped, not from this class.
 */
package com.atlassian.mobilekit.module.authentication.help;

import android.content.Context;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
  private final HelpModule module;

  private final Provider<Context> contextProvider;

  public HelpModule_ProvidePreferenceStoreFactory(HelpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // No result is stored here. Repeated unscoped calls reach the module method every time.
    return providePreferenceStore(module, contextProvider.get());
  }

  public static HelpModule_ProvidePreferenceStoreFactory create(HelpModule module,
      Provider<Context> contextProvider) {
    return new HelpModule_ProvidePreferenceStoreFactory(module, contextProvider);
  }

  public static PreferenceStore providePreferenceStore(HelpModule instance, Context context) {
    // A null return from the module method fails here with an exception instead of being passed on
    // as a PreferenceStore.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStore(context));
  }
}
