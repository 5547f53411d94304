/*
 * Supplies the I/O Scheduler from RxModule through a null-checked static helper; get() calls the
 * module every time rather than caching.
 */
package com.brinolix.opsgenie.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final RxModule module;

  public RxModule_ProvideIoSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static RxModule_ProvideIoSchedulerFactory create(RxModule module) {
    return new RxModule_ProvideIoSchedulerFactory(module);
  }

  /**
   * A null from RxModule.provideIoScheduler() raises an exception here rather than producing a
   * null Scheduler.
   */
  public static Scheduler provideIoScheduler(RxModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
