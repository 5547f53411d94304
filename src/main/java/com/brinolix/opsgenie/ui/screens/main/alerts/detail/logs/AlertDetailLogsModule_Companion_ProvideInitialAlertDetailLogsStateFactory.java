/*
 * Supplies the starting AlertDetailLogsState from the module's Companion. It takes no inputs, so a
 * single shared factory serves every caller, while each get() still asks the Companion for a
 * state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertDetailLogsModule_Companion_ProvideInitialAlertDetailLogsStateFactory implements Factory<AlertDetailLogsState> {
  @Override
  public AlertDetailLogsState get() {
    return provideInitialAlertDetailLogsState();
  }

  public static AlertDetailLogsModule_Companion_ProvideInitialAlertDetailLogsStateFactory create(
      ) {
    // Hands back the holder's one instance; the holder class is loaded, and the instance built,
    // only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static AlertDetailLogsState provideInitialAlertDetailLogsState() {
    // A null state from the Companion throws here.
    return Preconditions.checkNotNullFromProvides(AlertDetailLogsModule.Companion.provideInitialAlertDetailLogsState());
  }

  private static final class InstanceHolder {
    private static final AlertDetailLogsModule_Companion_ProvideInitialAlertDetailLogsStateFactory INSTANCE = new AlertDetailLogsModule_Companion_ProvideInitialAlertDetailLogsStateFactory();
  }
}
