/*
 * Hands out a LocalAuthAnalytics for injection: the instance method get() forwards to a static
 * helper, which asks the stored LocalAuthDaggerModule and insists that the answer is non-null.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory implements Factory<LocalAuthAnalytics> {
  /**
   * The module is held for the factory's whole life, and both create() and the constructor store
   * the caller's instance as given.
   */
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthAnalytics get() {
    return localAuthAnalytics$authlocal_android_release(module);
  }

  public static LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory(module);
  }

  public static LocalAuthAnalytics localAuthAnalytics$authlocal_android_release(
      LocalAuthDaggerModule instance) {
    // A null from the module ends in a NullPointerException here rather than reaching the class
    // being injected.
    return Preconditions.checkNotNull(instance.localAuthAnalytics$authlocal_android_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
