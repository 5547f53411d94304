/*
 * Exposes LocalAuthDaggerModule's bioMetricSystem method as a Dagger Factory;
 * DaggerLocalAuthComponent wraps it in DoubleCheck, so the module method runs once per component.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_BioMetricSystemFactory implements Factory<BiometricSystem> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_BioMetricSystemFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public BiometricSystem get() {
    return bioMetricSystem(module);
  }

  public static LocalAuthDaggerModule_BioMetricSystemFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_BioMetricSystemFactory(module);
  }

  public static BiometricSystem bioMetricSystem(LocalAuthDaggerModule module) {
    // A null from the module method raises NullPointerException here rather than reaching
    // LocalAuthSystem or LocalBiometricPromptInfo.
    return Preconditions.checkNotNullFromProvides(module.bioMetricSystem());
  }
}
