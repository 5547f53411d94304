/*
 * Supplies the starting SelectApiIntegrationState. It needs no inputs, so the factory holds no
 * providers. create always returns the one shared instance from InstanceHolder, while each get
 * still calls SelectApiIntegrationModule.Companion.provideSelectApiIntegrationInitialState and
 * null-checks the result.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectApiIntegrationModule_Companion_ProvideSelectApiIntegrationInitialStateFactory implements Factory<SelectApiIntegrationState> {
  @Override
  public SelectApiIntegrationState get() {
    return provideSelectApiIntegrationInitialState();
  }

  public static SelectApiIntegrationModule_Companion_ProvideSelectApiIntegrationInitialStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectApiIntegrationState provideSelectApiIntegrationInitialState() {
    return Preconditions.checkNotNullFromProvides(SelectApiIntegrationModule.Companion.provideSelectApiIntegrationInitialState());
  }

  /**
   * The JVM initializes this nested class, and so builds INSTANCE, only once, on the first read of
   * INSTANCE in create.
   */
  private static final class InstanceHolder {
    private static final SelectApiIntegrationModule_Companion_ProvideSelectApiIntegrationInitialStateFactory INSTANCE = new SelectApiIntegrationModule_Companion_ProvideSelectApiIntegrationInitialStateFactory();
  }
}
