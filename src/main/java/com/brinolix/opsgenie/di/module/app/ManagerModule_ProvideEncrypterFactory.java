/*
 * Supplies the Encrypter binding from ManagerModule using a Context and a SharedPreferences
 * instance. get() resolves both providers on every call and passes them to the static helper,
 * which throws if the module returns null. Only the module and the two providers are stored, so
 * each request yields whatever the module returns for the freshly resolved arguments.
 */
package com.brinolix.opsgenie.di.module.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinolix.opsgenie.data.local.encryption.Encrypter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideEncrypterFactory implements Factory<Encrypter> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ManagerModule_ProvideEncrypterFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Encrypter get() {
    // Java evaluates arguments left to right, so the Context provider runs before the
    // SharedPreferences provider.
    return provideEncrypter(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static ManagerModule_ProvideEncrypterFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ManagerModule_ProvideEncrypterFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static Encrypter provideEncrypter(ManagerModule instance, Context context,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncrypter(context, sharedPreferences));
  }
}
