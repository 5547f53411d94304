/*
 * Supplies the starting SwitchAccountState from the module's companion method. The factory holds
 * no state, so every create() call returns one shared instance.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchAccountModule_Companion_ProvideInitialState$app_prodReleaseFactory implements Factory<SwitchAccountState> {
  @Override
  public SwitchAccountState get() {
    return provideInitialState$app_prodRelease();
  }

  public static SwitchAccountModule_Companion_ProvideInitialState$app_prodReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SwitchAccountState provideInitialState$app_prodRelease() {
    // The module's result is checked for null here, so a null state fails when it is provided
    // instead of being passed on.
    return Preconditions.checkNotNullFromProvides(SwitchAccountModule.Companion.provideInitialState$app_prodRelease());
  }

  /**
   * The JVM builds INSTANCE only when create() first touches this class, and class initialization
   * makes this thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final SwitchAccountModule_Companion_ProvideInitialState$app_prodReleaseFactory INSTANCE = new SwitchAccountModule_Companion_ProvideInitialState$app_prodReleaseFactory();
  }
}
