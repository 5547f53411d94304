/*
 * Supplies an ErrorEventLogger by calling the module's no-argument provideErrorEventLogger and
 * rejecting a null result. The factory has no fields, so create() returns one shared instance.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_Companion_ProvideErrorEventLoggerFactory implements Factory<ErrorEventLogger> {
  @Override
  public ErrorEventLogger get() {
    // The module method runs on every get(); any sharing of the logger is decided by that method,
    // not here.
    return provideErrorEventLogger();
  }

  public static LoginModule_Companion_ProvideErrorEventLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorEventLogger provideErrorEventLogger() {
    return Preconditions.checkNotNullFromProvides(LoginModule.Companion.provideErrorEventLogger());
  }

  /**
   * The holder class is initialized on first use, so the JVM builds INSTANCE lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LoginModule_Companion_ProvideErrorEventLoggerFactory INSTANCE = new LoginModule_Companion_ProvideErrorEventLoggerFactory();
  }
}
