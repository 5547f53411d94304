/*
 * Wraps LibAuthModule.providesCoroutineScope as a Dagger Factory; every get() goes through the
 * static method and asks the module again, with no caching in this class.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class LibAuthModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final LibAuthModule module;

  public LibAuthModule_ProvidesCoroutineScopeFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(module);
  }

  public static LibAuthModule_ProvidesCoroutineScopeFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvidesCoroutineScopeFactory(module);
  }

  public static CoroutineScope providesCoroutineScope(LibAuthModule instance) {
    // Throws NullPointerException if the module returns null, instead of injecting a null scope.
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope());
  }
}
