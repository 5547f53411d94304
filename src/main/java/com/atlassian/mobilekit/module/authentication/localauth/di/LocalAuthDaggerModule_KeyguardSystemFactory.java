/*
 * Exposes LocalAuthDaggerModule's keyguardSystem method as a Dagger Factory;
 * DaggerLocalAuthComponent caches it and feeds it, alongside the biometric system, into the
 * LocalAuthSystem factory.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.KeyGuardSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_KeyguardSystemFactory implements Factory<KeyGuardSystem> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_KeyguardSystemFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public KeyGuardSystem get() {
    return keyguardSystem(module);
  }

  public static LocalAuthDaggerModule_KeyguardSystemFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_KeyguardSystemFactory(module);
  }

  public static KeyGuardSystem keyguardSystem(LocalAuthDaggerModule module) {
    // A null from the module method raises NullPointerException here instead of reaching
    // LocalAuthSystem.
    return Preconditions.checkNotNullFromProvides(module.keyguardSystem());
  }
}
