/*
 * Exposes the module's main rx Scheduler to the graph. With no dependencies, get() delegates
 * straight to LibAuthModule.provideMainScheduler and null-checks what comes back.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideMainSchedulerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Nothing is stored between calls, so whether the same Scheduler comes back each time is up to
    // the module method.
    return provideMainScheduler(module);
  }

  public static LibAuthModule_ProvideMainSchedulerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
