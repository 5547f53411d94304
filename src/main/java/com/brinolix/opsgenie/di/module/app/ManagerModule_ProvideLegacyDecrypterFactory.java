/*
 * Supplies the LegacyDecrypter binding by chaining on the Encrypter binding. get() resolves an
 * Encrypter from its provider, then passes it to ManagerModule.provideLegacyDecrypter through the
 * static helper, which throws if the result is null. The Encrypter is requested anew on every
 * get() call.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.base.internal.encrypter.legacy.LegacyDecrypter;
import com.brinolix.opsgenie.data.local.encryption.Encrypter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideLegacyDecrypterFactory implements Factory<LegacyDecrypter> {
  private final ManagerModule module;

  private final Provider<Encrypter> encrypterProvider;

  public ManagerModule_ProvideLegacyDecrypterFactory(ManagerModule module,
      Provider<Encrypter> encrypterProvider) {
    this.module = module;
    this.encrypterProvider = encrypterProvider;
  }

  @Override
  public LegacyDecrypter get() {
    // An exception from the Encrypter provider propagates before the module is called.
    return provideLegacyDecrypter(module, encrypterProvider.get());
  }

  public static ManagerModule_ProvideLegacyDecrypterFactory create(ManagerModule module,
      Provider<Encrypter> encrypterProvider) {
    return new ManagerModule_ProvideLegacyDecrypterFactory(module, encrypterProvider);
  }

  public static LegacyDecrypter provideLegacyDecrypter(ManagerModule instance,
      Encrypter encrypter) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyDecrypter(encrypter));
  }
}
