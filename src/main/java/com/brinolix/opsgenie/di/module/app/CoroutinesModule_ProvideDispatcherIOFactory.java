/*
 * Exposes the dispatcher from CoroutinesModule.provideDispatcherIO to Dagger. Each get() goes
 * through the static helper, which calls the module and throws NullPointerException if the module
 * returns null.
 */
package com.brinolix.opsgenie.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvideDispatcherIOFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_ProvideDispatcherIOFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDispatcherIO(module);
  }

  public static CoroutinesModule_ProvideDispatcherIOFactory create(CoroutinesModule module) {
    return new CoroutinesModule_ProvideDispatcherIOFactory(module);
  }

  public static CoroutineDispatcher provideDispatcherIO(CoroutinesModule instance) {
    // The same null check applies as for the other dispatcher factories. The result is not cached
    // by this class.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherIO());
  }
}
