/*
 * Supplies the Lifecycle binding from LifecycleModule; get() forwards to the static provider,
 * which rejects a null module result with an exception.
 */
package com.brinolix.opsgenie.di.module.app;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleModule_ProvideGlobalLifecycleFactory implements Factory<Lifecycle> {
  private final LifecycleModule module;

  public LifecycleModule_ProvideGlobalLifecycleFactory(LifecycleModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return provideGlobalLifecycle(module);
  }

  public static LifecycleModule_ProvideGlobalLifecycleFactory create(LifecycleModule module) {
    return new LifecycleModule_ProvideGlobalLifecycleFactory(module);
  }

  /**
   * Nothing is cached: every get() invokes the module method again, so whether one instance is
   * shared depends on the module.
   */
  public static Lifecycle provideGlobalLifecycle(LifecycleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalLifecycle());
  }
}
