/*
 * Adapts LibAuthModule.providesMainDispatcher to a Dagger Factory of CoroutineDispatcher; each
 * get() delegates to the module through the static method, and the module is the only state held.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LibAuthModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final LibAuthModule module;

  public LibAuthModule_ProvidesMainDispatcherFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher(module);
  }

  public static LibAuthModule_ProvidesMainDispatcherFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvidesMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesMainDispatcher(LibAuthModule instance) {
    // NullPointerException is thrown here if the module returns null, so no null dispatcher is
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
