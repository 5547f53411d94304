/*
 * Supplies a LocalAuthSecureOverlay from the module's localAuthSecureOverlay() method. create()
 * builds the factory, and get() passes its stored module to the static helper, which can also be
 * called directly with any module instance.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthSecureOverlayFactory implements Factory<LocalAuthSecureOverlay> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_LocalAuthSecureOverlayFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthSecureOverlay get() {
    return localAuthSecureOverlay(module);
  }

  public static LocalAuthDaggerModule_LocalAuthSecureOverlayFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_LocalAuthSecureOverlayFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null, so callers never receive a null
   * overlay from this path.
   */
  public static LocalAuthSecureOverlay localAuthSecureOverlay(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.localAuthSecureOverlay());
  }
}
