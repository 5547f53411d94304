/*
 * Supplies the starting LoginState by calling the module's no-argument provideInitialState and
 * rejecting a null result. The factory has no fields, so a single shared instance is returned from
 * create().
 */
package com.brinolix.opsgenie.ui.screens.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_Companion_ProvideInitialStateFactory implements Factory<LoginState> {
  @Override
  public LoginState get() {
    // Nothing is cached; each call asks the module for the state again.
    return provideInitialState();
  }

  public static LoginModule_Companion_ProvideInitialStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginState provideInitialState() {
    return Preconditions.checkNotNullFromProvides(LoginModule.Companion.provideInitialState());
  }

  /**
   * Lazy, one-time creation comes from JVM class initialization of this holder.
   */
  private static final class InstanceHolder {
    private static final LoginModule_Companion_ProvideInitialStateFactory INSTANCE = new LoginModule_Companion_ProvideInitialStateFactory();
  }
}
