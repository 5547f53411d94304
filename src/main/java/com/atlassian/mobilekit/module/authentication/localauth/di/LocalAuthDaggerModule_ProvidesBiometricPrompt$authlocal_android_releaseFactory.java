/*
 * Supplies a BiometricPromptProvider by asking the LocalAuthDaggerModule's providesBiometricPrompt
 * method and rejecting null, while the factory itself only stores the module.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory implements Factory<BiometricPromptProvider> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public BiometricPromptProvider get() {
    // Whatever the module returns is passed straight through, so repeated get() calls share an
    // object only if the module hands back the same one.
    return providesBiometricPrompt$authlocal_android_release(module);
  }

  public static LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory(module);
  }

  public static BiometricPromptProvider providesBiometricPrompt$authlocal_android_release(
      LocalAuthDaggerModule instance) {
    // Throws a NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.providesBiometricPrompt$authlocal_android_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
