/*
 * Supplies the starting IncidentStatusEditTitleDescriptionState, which the module companion builds
 * without any input. For that reason this factory holds no providers.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusEditTitleDescriptionStateFactory implements Factory<IncidentStatusEditTitleDescriptionState> {
  @Override
  public IncidentStatusEditTitleDescriptionState get() {
    return provideIncidentStatusEditTitleDescriptionState();
  }

  public static IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusEditTitleDescriptionStateFactory create() {
    // Every create() call returns the single instance held by InstanceHolder. The JVM loads the
    // holder class on first use, so the instance is created lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static IncidentStatusEditTitleDescriptionState provideIncidentStatusEditTitleDescriptionState() {
    // Each call asks the companion again. A null state throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(IncidentStatusEditTitleDescriptionModule.Companion.provideIncidentStatusEditTitleDescriptionState());
  }

  private static final class InstanceHolder {
    private static final IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusEditTitleDescriptionStateFactory INSTANCE = new IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusEditTitleDescriptionStateFactory();
  }
}
