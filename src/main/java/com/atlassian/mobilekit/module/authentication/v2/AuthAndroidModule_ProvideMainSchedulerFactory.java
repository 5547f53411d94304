/*
 * Supplies the rx Scheduler for main-thread work through AuthAndroidModule. create() builds the
 * factory once, and each get() asks the module again, leaving any reuse to the module or a scope.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AuthAndroidModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideMainSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  public static AuthAndroidModule_ProvideMainSchedulerFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(AuthAndroidModule instance) {
    // Fails fast with NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
