/*
 * Produces a LocalAuthSystem by combining a BiometricSystem and a KeyGuardSystem, each taken from
 * its own provider when get() is called, and handing both to the module's localAuthSystem(...).
 * The static localAuthSystem helper lets a caller pass the two systems directly and skip the
 * providers.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.KeyGuardSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalAuthDaggerModule_LocalAuthSystemFactory implements Factory<LocalAuthSystem> {
  private final LocalAuthDaggerModule module;

  private final Provider<BiometricSystem> biometricSystemProvider;

  private final Provider<KeyGuardSystem> keyGuardSystemProvider;

  public LocalAuthDaggerModule_LocalAuthSystemFactory(LocalAuthDaggerModule module,
      Provider<BiometricSystem> biometricSystemProvider,
      Provider<KeyGuardSystem> keyGuardSystemProvider) {
    this.module = module;
    this.biometricSystemProvider = biometricSystemProvider;
    this.keyGuardSystemProvider = keyGuardSystemProvider;
  }

  @Override
  public LocalAuthSystem get() {
    // The biometric system is resolved before the keyguard system. If either provider throws, the
    // module method is never reached.
    return localAuthSystem(module, biometricSystemProvider.get(), keyGuardSystemProvider.get());
  }

  public static LocalAuthDaggerModule_LocalAuthSystemFactory create(LocalAuthDaggerModule module,
      Provider<BiometricSystem> biometricSystemProvider,
      Provider<KeyGuardSystem> keyGuardSystemProvider) {
    return new LocalAuthDaggerModule_LocalAuthSystemFactory(module, biometricSystemProvider, keyGuardSystemProvider);
  }

  public static LocalAuthSystem localAuthSystem(LocalAuthDaggerModule instance,
      BiometricSystem biometricSystem, KeyGuardSystem keyGuardSystem) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.localAuthSystem(biometricSystem, keyGuardSystem));
  }
}
