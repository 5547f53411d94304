/*
 * Exposes the CoroutineDispatcher returned by CoroutinesModule.provideDispatcherDefault to Dagger.
 * get() calls the static helper with the held module, and the helper rejects a null dispatcher.
 */
package com.brinolix.opsgenie.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvideDispatcherDefaultFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_ProvideDispatcherDefaultFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDispatcherDefault(module);
  }

  public static CoroutinesModule_ProvideDispatcherDefaultFactory create(CoroutinesModule module) {
    return new CoroutinesModule_ProvideDispatcherDefaultFactory(module);
  }

  public static CoroutineDispatcher provideDispatcherDefault(CoroutinesModule instance) {
    // Each of the three dispatcher factories returns the same CoroutineDispatcher type, so
    // bindings that inject them must tell them apart by a distinguishing key. That key is declared
    // on the module, not in this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherDefault());
  }
}
