/*
 * Supplies a BiometricPromptProvider from the module's providesBiometricPrompt() method, needing
 * only the module itself. get() delegates to the static helper, so both paths share one null
 * check, which throws if the module returns null rather than letting a null prompt provider be
 * injected.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ProvidesBiometricPromptFactory implements Factory<BiometricPromptProvider> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ProvidesBiometricPromptFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public BiometricPromptProvider get() {
    return providesBiometricPrompt(module);
  }

  public static LocalAuthDaggerModule_ProvidesBiometricPromptFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ProvidesBiometricPromptFactory(module);
  }

  public static BiometricPromptProvider providesBiometricPrompt(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricPrompt());
  }
}
