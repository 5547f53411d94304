/*
 * Exposes an InitializeMobileSessionTimeout as the general Initialize type from the initialize
 * package. It fetches the value from initializeProvider and passes it through the module's
 * providesInitializeMobileSessionTimeout. get() and the static method share this one path, so the
 * null check applies to both.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.initialize.Initialize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory implements Factory<Initialize> {
  private final MobileSessionTimeoutModule module;

  private final Provider<InitializeMobileSessionTimeout> initializeProvider;

  public MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory(MobileSessionTimeoutModule module,
      Provider<InitializeMobileSessionTimeout> initializeProvider) {
    this.module = module;
    this.initializeProvider = initializeProvider;
  }

  @Override
  public Initialize get() {
    // Runs the provider lookup and the module method on every call, with no stored result.
    return providesInitializeMobileSessionTimeout(module, initializeProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory create(
      MobileSessionTimeoutModule module, Provider<InitializeMobileSessionTimeout> initializeProvider) {
    return new MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory(module, initializeProvider);
  }

  public static Initialize providesInitializeMobileSessionTimeout(MobileSessionTimeoutModule module,
      InitializeMobileSessionTimeout initialize) {
    // A null return from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(module.providesInitializeMobileSessionTimeout(initialize));
  }
}
