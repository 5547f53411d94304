/*
 * Builds a new SelectServiceViewModel from three inputs: the initial SelectServiceState, a
 * GetCustomerServicesInteractor and a GeniebarProvider. create wraps the three Providers for use
 * by a component. Each get call pulls one value from every Provider and hands them to newInstance,
 * so every call constructs a separate view model. newInstance allows direct construction when the
 * arguments are already resolved.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.GetCustomerServicesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectServiceViewModel_Factory implements Factory<SelectServiceViewModel> {
  private final Provider<SelectServiceState> initialStateProvider;

  private final Provider<GetCustomerServicesInteractor> customerServicesInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public SelectServiceViewModel_Factory(Provider<SelectServiceState> initialStateProvider,
      Provider<GetCustomerServicesInteractor> customerServicesInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.customerServicesInteractorProvider = customerServicesInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public SelectServiceViewModel get() {
    // Providers are resolved in constructor-argument order: state, then interactor, then geniebar;
    // if one throws, the later ones are not queried and no view model is built.
    return newInstance(initialStateProvider.get(), customerServicesInteractorProvider.get(), geniebarProvider.get());
  }

  public static SelectServiceViewModel_Factory create(
      Provider<SelectServiceState> initialStateProvider,
      Provider<GetCustomerServicesInteractor> customerServicesInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new SelectServiceViewModel_Factory(initialStateProvider, customerServicesInteractorProvider, geniebarProvider);
  }

  /**
   * Arguments go to the constructor without a null check here.
   */
  public static SelectServiceViewModel newInstance(SelectServiceState initialState,
      GetCustomerServicesInteractor customerServicesInteractor, GeniebarProvider geniebarProvider) {
    return new SelectServiceViewModel(initialState, customerServicesInteractor, geniebarProvider);
  }
}
