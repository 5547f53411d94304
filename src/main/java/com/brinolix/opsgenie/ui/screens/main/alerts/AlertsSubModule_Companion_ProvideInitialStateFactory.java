/*
 * Supplies the AlertsState binding from AlertsSubModule.Companion.provideInitialState, which takes
 * no inputs, so one shared factory instance serves every request.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertsSubModule_Companion_ProvideInitialStateFactory implements Factory<AlertsState> {
  @Override
  public AlertsState get() {
    return provideInitialState();
  }

  public static AlertsSubModule_Companion_ProvideInitialStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlertsState provideInitialState() {
    // checkNotNullFromProvides throws if the module method returns null, so a null state fails
    // here at once.
    return Preconditions.checkNotNullFromProvides(AlertsSubModule.Companion.provideInitialState());
  }

  /**
   * The JVM initializes INSTANCE lazily, exactly once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final AlertsSubModule_Companion_ProvideInitialStateFactory INSTANCE = new AlertsSubModule_Companion_ProvideInitialStateFactory();
  }
}
