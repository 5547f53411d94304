/*
 * Builds SelectApiIntegrationViewModel from an initial state and the list of API integrations.
 * Both arrive through providers that the constructor stores. get resolves them on each call and
 * hands them to newInstance, the one path to the view model's constructor, so a new view model
 * results every time.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration;

import com.brinolix.opsgenie.domain.model.ApiIntegration;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class SelectApiIntegrationViewModel_Factory implements Factory<SelectApiIntegrationViewModel> {
  private final Provider<SelectApiIntegrationState> initialStateProvider;

  /**
   * The provider is typed by the full generic List<ApiIntegration>, so the binding it resolves is
   * keyed on that exact type.
   */
  private final Provider<List<ApiIntegration>> listOfApiIntegrationsProvider;

  public SelectApiIntegrationViewModel_Factory(
      Provider<SelectApiIntegrationState> initialStateProvider,
      Provider<List<ApiIntegration>> listOfApiIntegrationsProvider) {
    this.initialStateProvider = initialStateProvider;
    this.listOfApiIntegrationsProvider = listOfApiIntegrationsProvider;
  }

  @Override
  public SelectApiIntegrationViewModel get() {
    return newInstance(initialStateProvider.get(), listOfApiIntegrationsProvider.get());
  }

  public static SelectApiIntegrationViewModel_Factory create(
      Provider<SelectApiIntegrationState> initialStateProvider,
      Provider<List<ApiIntegration>> listOfApiIntegrationsProvider) {
    return new SelectApiIntegrationViewModel_Factory(initialStateProvider, listOfApiIntegrationsProvider);
  }

  public static SelectApiIntegrationViewModel newInstance(SelectApiIntegrationState initialState,
      List<ApiIntegration> listOfApiIntegrations) {
    return new SelectApiIntegrationViewModel(initialState, listOfApiIntegrations);
  }
}
