/*
 * Supplies an RxJava Scheduler by calling the module's provideComputationScheduler on every get().
 * Only the module is held.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AuthAndroidModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideComputationSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static AuthAndroidModule_ProvideComputationSchedulerFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideComputationSchedulerFactory(module);
  }

  public static Scheduler provideComputationScheduler(AuthAndroidModule module) {
    // checkNotNullFromProvides ensures callers never receive a null Scheduler; a null result
    // throws instead.
    return Preconditions.checkNotNullFromProvides(module.provideComputationScheduler());
  }
}
