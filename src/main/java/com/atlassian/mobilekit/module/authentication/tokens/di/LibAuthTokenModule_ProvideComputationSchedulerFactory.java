/*
 * Supplies the computation Scheduler from the module's provides method through a single stateless
 * factory instance.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

@SuppressWarnings("ALL")
public final class LibAuthTokenModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    // Each get calls the module again; no result is stored here.
    return provideComputationScheduler();
  }

  public static LibAuthTokenModule_ProvideComputationSchedulerFactory create() {
    // Returns the lazily created shared instance, since there is nothing per-caller to hold.
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideComputationScheduler() {
    // A null scheduler from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideComputationScheduler());
  }

  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideComputationSchedulerFactory INSTANCE = new LibAuthTokenModule_ProvideComputationSchedulerFactory();
  }
}
