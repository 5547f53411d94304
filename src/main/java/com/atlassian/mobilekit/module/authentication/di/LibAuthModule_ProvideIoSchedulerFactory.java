/*
 * Exposes the module's I/O rx Scheduler as a Dagger Factory with no dependencies. Each get() calls
 * LibAuthModule.provideIoScheduler again and rejects a null result with NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class LibAuthModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideIoSchedulerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // No caching here; every call reaches the module method.
    return provideIoScheduler(module);
  }

  public static LibAuthModule_ProvideIoSchedulerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
