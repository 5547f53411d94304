/*
 * Supplies the ListViewItemDisplayType for the associated alerts list by delegating to the module
 * companion, which takes no inputs.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts;

import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentAssociatedAlertsModule_Companion_ProvideAlertListViewItemDisplayTypeFactory implements Factory<ListViewItemDisplayType> {
  @Override
  public ListViewItemDisplayType get() {
    return provideAlertListViewItemDisplayType();
  }

  public static IncidentAssociatedAlertsModule_Companion_ProvideAlertListViewItemDisplayTypeFactory create() {
    // With no dependencies, one factory is enough. The JVM initialises InstanceHolder once, on
    // first use, so every create() returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static ListViewItemDisplayType provideAlertListViewItemDisplayType() {
    // The value itself is requested anew on each call, and a null throws here.
    return Preconditions.checkNotNullFromProvides(IncidentAssociatedAlertsModule.Companion.provideAlertListViewItemDisplayType());
  }

  private static final class InstanceHolder {
    private static final IncidentAssociatedAlertsModule_Companion_ProvideAlertListViewItemDisplayTypeFactory INSTANCE = new IncidentAssociatedAlertsModule_Companion_ProvideAlertListViewItemDisplayTypeFactory();
  }
}
