/*
 * Supplies a CoroutineScope to the dependency graph by delegating to the held LifecycleModule.
 * get() and the static create/provide helpers all route through one null-checked call, so a null
 * from the module fails fast instead of reaching injected code.
 */
package com.brinolix.opsgenie.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleModule_ProvideGlobalLifecycleCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final LifecycleModule module;

  public LifecycleModule_ProvideGlobalLifecycleCoroutineScopeFactory(LifecycleModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideGlobalLifecycleCoroutineScope(module);
  }

  public static LifecycleModule_ProvideGlobalLifecycleCoroutineScopeFactory create(
      LifecycleModule module) {
    return new LifecycleModule_ProvideGlobalLifecycleCoroutineScopeFactory(module);
  }

  /**
   * Each call asks the module afresh, and nothing is cached in this factory.
   */
  public static CoroutineScope provideGlobalLifecycleCoroutineScope(LifecycleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalLifecycleCoroutineScope());
  }
}
