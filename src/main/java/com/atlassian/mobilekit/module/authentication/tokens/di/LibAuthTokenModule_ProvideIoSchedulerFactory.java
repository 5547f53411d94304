/*
 * Supplies the IO Scheduler from the module's provides method through one shared, stateless
 * factory instance.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

@SuppressWarnings("ALL")
public final class LibAuthTokenModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    // The component caches the result with DoubleCheck, so this runs once per component.
    return provideIoScheduler();
  }

  public static LibAuthTokenModule_ProvideIoSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideIoScheduler() {
    // A null scheduler from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideIoScheduler());
  }

  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideIoSchedulerFactory INSTANCE = new LibAuthTokenModule_ProvideIoSchedulerFactory();
  }
}
