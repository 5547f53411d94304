/*
 * Turns LibAuthModule.providesIoDispatcher into a Dagger Factory for CoroutineDispatcher; get()
 * asks the module on each call, and this class holds no state beyond the module.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LibAuthModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final LibAuthModule module;

  public LibAuthModule_ProvidesIoDispatcherFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static LibAuthModule_ProvidesIoDispatcherFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(LibAuthModule instance) {
    // A null dispatcher from the module fails here with NullPointerException rather than later at
    // first use.
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
