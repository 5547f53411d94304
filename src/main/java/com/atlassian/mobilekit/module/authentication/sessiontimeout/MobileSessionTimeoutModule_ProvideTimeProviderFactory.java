/*
 * Supplies the TimeProvider by calling the module's provideTimeProvider method each time get()
 * runs. Unlike the other factories here it takes no provider argument and needs only the module.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileSessionTimeoutModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final MobileSessionTimeoutModule module;

  public MobileSessionTimeoutModule_ProvideTimeProviderFactory(MobileSessionTimeoutModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return provideTimeProvider(module);
  }

  public static MobileSessionTimeoutModule_ProvideTimeProviderFactory create(MobileSessionTimeoutModule module) {
    return new MobileSessionTimeoutModule_ProvideTimeProviderFactory(module);
  }

  public static TimeProvider provideTimeProvider(MobileSessionTimeoutModule module) {
    // A null result from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(module.provideTimeProvider());
  }
}
