/*
 * Provides a ListViewItemDisplayType from IncidentDetailSubModule.Companion, with no inputs.
 * Nothing varies between instances of this factory, so create always returns the one shared
 * instance held by InstanceHolder.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentDetailSubModule_Companion_ProvideAlertListViewItemDisplayTypeFactory implements Factory<ListViewItemDisplayType> {
  @Override
  public ListViewItemDisplayType get() {
    return provideAlertListViewItemDisplayType();
  }

  public static IncidentDetailSubModule_Companion_ProvideAlertListViewItemDisplayTypeFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ListViewItemDisplayType provideAlertListViewItemDisplayType() {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(IncidentDetailSubModule.Companion.provideAlertListViewItemDisplayType());
  }

  /**
   * The holder class defers creating INSTANCE until create first touches it; JVM class
   * initialization ensures it is created once, even across threads.
   */
  private static final class InstanceHolder {
    private static final IncidentDetailSubModule_Companion_ProvideAlertListViewItemDisplayTypeFactory INSTANCE = new IncidentDetailSubModule_Companion_ProvideAlertListViewItemDisplayTypeFactory();
  }
}
