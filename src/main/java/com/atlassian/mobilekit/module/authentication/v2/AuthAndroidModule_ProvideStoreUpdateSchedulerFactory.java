/*
 * Supplies the rx Scheduler that AuthAndroidModule gives for store-update work. get() delegates to
 * the static provideStoreUpdateScheduler, which calls the module each time.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AuthAndroidModule_ProvideStoreUpdateSchedulerFactory implements Factory<Scheduler> {
  /**
   * Kept from construction and used on every call; no null check is made on it here.
   */
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideStoreUpdateSchedulerFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideStoreUpdateScheduler(module);
  }

  public static AuthAndroidModule_ProvideStoreUpdateSchedulerFactory create(
      AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideStoreUpdateSchedulerFactory(module);
  }

  /**
   * Callable without a factory instance; it throws NullPointerException if the module hands back
   * null.
   */
  public static Scheduler provideStoreUpdateScheduler(AuthAndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreUpdateScheduler());
  }
}
