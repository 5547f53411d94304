/*
 * Supplies the main Scheduler from RxModule; get() and the static provideMainScheduler share one
 * path that ends in a null check on the module's return value.
 */
package com.brinolix.opsgenie.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final RxModule module;

  public RxModule_ProvideMainSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  /**
   * Does no work beyond the constructor; it only pairs the factory with a module instance.
   */
  public static RxModule_ProvideMainSchedulerFactory create(RxModule module) {
    return new RxModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(RxModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
