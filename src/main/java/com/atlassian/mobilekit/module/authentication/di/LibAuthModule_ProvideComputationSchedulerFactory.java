/*
 * Supplies an RxJava Scheduler from LibAuthModule.provideComputationScheduler(). Which scheduler
 * comes back is decided by the module. Here it is only fetched and null-checked on each get()
 * call.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideComputationSchedulerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static LibAuthModule_ProvideComputationSchedulerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideComputationSchedulerFactory(module);
  }

  public static Scheduler provideComputationScheduler(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
  }
}
