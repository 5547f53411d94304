/*
 * Supplies SharedPreferences by passing the Context from its provider to
 * ManagerModule.provideSharedPreferences. get() resolves the Context again on every call, and the
 * static methods let a component either wire the factory or call the module method directly.
 */
package com.brinolix.opsgenie.di.module.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideSharedPreferencesFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static ManagerModule_ProvideSharedPreferencesFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(ManagerModule instance,
      Context context) {
    // A null from the module method becomes an immediate exception here, so no null
    // SharedPreferences reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
