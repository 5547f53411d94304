/*
 * Supplies the rx Scheduler for IO work to a Dagger graph by asking AuthAndroidModule for it on
 * every get() call, with no caching here.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AuthAndroidModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideIoSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static AuthAndroidModule_ProvideIoSchedulerFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(AuthAndroidModule instance) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // scheduler.
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
