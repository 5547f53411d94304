/*
 * Supplies PreferenceManager instances by handing the SharedPreferences from its provider to
 * ManagerModule.providePreferenceManager. get() fetches the dependency at call time, while the
 * static method serves callers that already have a SharedPreferences value.
 */
package com.brinolix.opsgenie.di.module.app;

import android.content.SharedPreferences;

import com.brinolix.opsgenie.domain.manager.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  private final ManagerModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ManagerModule_ProvidePreferenceManagerFactory(ManagerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceManager get() {
    return providePreferenceManager(module, sharedPreferencesProvider.get());
  }

  public static ManagerModule_ProvidePreferenceManagerFactory create(ManagerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ManagerModule_ProvidePreferenceManagerFactory(module, sharedPreferencesProvider);
  }

  public static PreferenceManager providePreferenceManager(ManagerModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches code that injects PreferenceManager.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceManager(sharedPreferences));
  }
}
