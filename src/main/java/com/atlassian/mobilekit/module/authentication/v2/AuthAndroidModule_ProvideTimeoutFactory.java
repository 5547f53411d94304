/*
 * Provides the Timeouts object from AuthAndroidModule to the graph, calling the module's
 * provideTimeout on each get().
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.utils.Timeouts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthAndroidModule_ProvideTimeoutFactory implements Factory<Timeouts> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideTimeoutFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public Timeouts get() {
    // No caching here: two get() calls mean two module calls.
    return provideTimeout(module);
  }

  public static AuthAndroidModule_ProvideTimeoutFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideTimeoutFactory(module);
  }

  public static Timeouts provideTimeout(AuthAndroidModule instance) {
    // Guards the graph against a null Timeouts by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeout());
  }
}
