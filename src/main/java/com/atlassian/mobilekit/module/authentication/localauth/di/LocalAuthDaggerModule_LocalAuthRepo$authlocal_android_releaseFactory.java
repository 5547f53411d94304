/*
 * Lets a Dagger graph obtain a LocalAuthRepo by delegating to the module's provider method, with a
 * null check in between.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory implements Factory<LocalAuthRepo> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthRepo get() {
    // There is no caching: every get() makes a fresh module call, so whether one repo is shared
    // depends on the module method.
    return localAuthRepo$authlocal_android_release(module);
  }

  public static LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory(module);
  }

  /**
   * This is static so that callers holding only a module can get the repo without building a
   * factory, and it throws on a null return.
   */
  public static LocalAuthRepo localAuthRepo$authlocal_android_release(LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNull(instance.localAuthRepo$authlocal_android_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
