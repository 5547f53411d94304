/*
 * Supplies an RxJava Scheduler from RxModule's computation provider method; get() defers to the
 * static helper, which throws on a null result.
 */
package com.brinolix.opsgenie.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final RxModule module;

  public RxModule_ProvideComputationSchedulerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static RxModule_ProvideComputationSchedulerFactory create(RxModule module) {
    return new RxModule_ProvideComputationSchedulerFactory(module);
  }

  /**
   * The static form lets callers obtain the scheduler from a module instance without building a
   * factory.
   */
  public static Scheduler provideComputationScheduler(RxModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
  }
}
