/*
 * Exposes the dispatcher from CoroutinesModule.provideDispatcherMain to Dagger. get() passes the
 * held module to the static helper, which calls provideDispatcherMain and fails with
 * NullPointerException on a null result.
 */
package com.brinolix.opsgenie.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvideDispatcherMainFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_ProvideDispatcherMainFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDispatcherMain(module);
  }

  public static CoroutinesModule_ProvideDispatcherMainFactory create(CoroutinesModule module) {
    return new CoroutinesModule_ProvideDispatcherMainFactory(module);
  }

  public static CoroutineDispatcher provideDispatcherMain(CoroutinesModule instance) {
    // Every get() calls the module method again, so any reuse of the dispatcher depends on what
    // that method returns.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherMain());
  }
}
