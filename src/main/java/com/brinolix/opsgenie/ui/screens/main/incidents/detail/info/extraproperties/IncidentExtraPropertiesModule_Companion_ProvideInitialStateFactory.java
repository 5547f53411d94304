/*
 * Supplies the starting IncidentExtraPropertiesState from the module companion, which takes no
 * input, and rejects a null result through checkNotNullFromProvides.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentExtraPropertiesModule_Companion_ProvideInitialStateFactory implements Factory<IncidentExtraPropertiesState> {
  @Override
  public IncidentExtraPropertiesState get() {
    return provideInitialState();
  }

  public static IncidentExtraPropertiesModule_Companion_ProvideInitialStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IncidentExtraPropertiesState provideInitialState() {
    return Preconditions.checkNotNullFromProvides(IncidentExtraPropertiesModule.Companion.provideInitialState());
  }

  /**
   * Holds the one shared factory; the JVM builds it on first use of this nested class, so create()
   * always returns the same object.
   */
  private static final class InstanceHolder {
    private static final IncidentExtraPropertiesModule_Companion_ProvideInitialStateFactory INSTANCE = new IncidentExtraPropertiesModule_Companion_ProvideInitialStateFactory();
  }
}
