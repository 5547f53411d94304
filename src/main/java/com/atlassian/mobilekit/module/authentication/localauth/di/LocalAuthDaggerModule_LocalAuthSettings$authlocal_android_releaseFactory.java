/*
 * Provides LocalAuthSettings to injection sites through the module's settings method. create(),
 * get() and the static helper form a single chain that ends in a non-null check.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory implements Factory<LocalAuthSettings> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthSettings get() {
    return localAuthSettings$authlocal_android_release(module);
  }

  /**
   * A static entry point used in place of the constructor, which does nothing beyond storing the
   * module.
   */
  public static LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory(module);
  }

  public static LocalAuthSettings localAuthSettings$authlocal_android_release(
      LocalAuthDaggerModule instance) {
    // If the module method yields null, a NullPointerException with this text is thrown instead.
    return Preconditions.checkNotNull(instance.localAuthSettings$authlocal_android_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
