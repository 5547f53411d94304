/*
 * Exposes the rx Scheduler that AuthAndroidModule gives for refresh-token work, requested from the
 * module again on every get().
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AuthAndroidModule_ProvideRefreshTokenSchedulerFactory implements Factory<Scheduler> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideRefreshTokenSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideRefreshTokenScheduler(module);
  }

  /**
   * Static entry point for wiring; it only stores the module and does not call it yet.
   */
  public static AuthAndroidModule_ProvideRefreshTokenSchedulerFactory create(
      AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideRefreshTokenSchedulerFactory(module);
  }

  public static Scheduler provideRefreshTokenScheduler(AuthAndroidModule instance) {
    // A null result becomes a NullPointerException rather than a null scheduler.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenScheduler());
  }
}
