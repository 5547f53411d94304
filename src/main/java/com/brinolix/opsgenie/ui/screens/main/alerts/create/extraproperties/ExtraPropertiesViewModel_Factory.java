/*
 * Creates ExtraPropertiesViewModel from an initial ExtraPropertiesState and a GeniebarProvider.
 * The constructor and create only keep the two providers. get resolves both and passes them to
 * newInstance, which calls the view model's constructor, so each get returns a new view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtraPropertiesViewModel_Factory implements Factory<ExtraPropertiesViewModel> {
  private final Provider<ExtraPropertiesState> initialStateProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public ExtraPropertiesViewModel_Factory(Provider<ExtraPropertiesState> initialStateProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public ExtraPropertiesViewModel get() {
    // The state is resolved before the GeniebarProvider, matching the constructor's parameter
    // order.
    return newInstance(initialStateProvider.get(), geniebarProvider.get());
  }

  public static ExtraPropertiesViewModel_Factory create(
      Provider<ExtraPropertiesState> initialStateProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new ExtraPropertiesViewModel_Factory(initialStateProvider, geniebarProvider);
  }

  public static ExtraPropertiesViewModel newInstance(ExtraPropertiesState initialState,
      GeniebarProvider geniebarProvider) {
    return new ExtraPropertiesViewModel(initialState, geniebarProvider);
  }
}
