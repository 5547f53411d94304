/*
 * Supplies the edit dialog's starting DashboardEditSavedSearchesState from the module's companion,
 * with a null check. The factory has no dependencies, so create returns one shared instance. get
 * still calls the module method each time rather than caching a state.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardEditSavedSearchesModule_Companion_ProvideDashboardEditSavedSearchesInitialStateFactory implements Factory<DashboardEditSavedSearchesState> {
  @Override
  public DashboardEditSavedSearchesState get() {
    return provideDashboardEditSavedSearchesInitialState();
  }

  public static DashboardEditSavedSearchesModule_Companion_ProvideDashboardEditSavedSearchesInitialStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardEditSavedSearchesState provideDashboardEditSavedSearchesInitialState() {
    return Preconditions.checkNotNullFromProvides(DashboardEditSavedSearchesModule.Companion.provideDashboardEditSavedSearchesInitialState());
  }

  /**
   * The JVM initialises this holder class, and so creates INSTANCE, only when create first touches
   * it, and class initialisation makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final DashboardEditSavedSearchesModule_Companion_ProvideDashboardEditSavedSearchesInitialStateFactory INSTANCE = new DashboardEditSavedSearchesModule_Companion_ProvideDashboardEditSavedSearchesInitialStateFactory();
  }
}
