/*
 * Exposes LocalAuthDaggerModule's currentStatus method as a Dagger Factory;
 * DaggerLocalAuthComponent caches it, so the module and view models all share one
 * LocalAuthCurrentStatus.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_CurrentStatusFactory implements Factory<LocalAuthCurrentStatus> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_CurrentStatusFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthCurrentStatus get() {
    return currentStatus(module);
  }

  public static LocalAuthDaggerModule_CurrentStatusFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_CurrentStatusFactory(module);
  }

  public static LocalAuthCurrentStatus currentStatus(LocalAuthDaggerModule module) {
    // A null from the module method raises NullPointerException here instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(module.currentStatus());
  }
}
