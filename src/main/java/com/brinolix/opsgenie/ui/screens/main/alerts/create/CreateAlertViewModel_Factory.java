/*
 * Builds CreateAlertViewModel using assisted injection. Six dependencies come from providers held
 * here, while the caller supplies the SavedStateHandle when the view model is created. The class
 * does not implement Dagger's Factory, because get needs that runtime argument.
 * CreateAlertViewModel_Factory_Impl wraps it to expose the CreateAlertViewModel.Factory interface.
 * Each get call reads every provider again and constructs a new view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.CreateAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetApiIntegrationsInteractor;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher;
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker;

import javax.inject.Provider;

public final class CreateAlertViewModel_Factory {
  /**
   * The starting state is resolved when the view model is created, so each view model begins from
   * the state the provider returns at that time.
   */
  private final Provider<CreateAlertState> initialStateProvider;

  /**
   * Despite its name, this field is a Provider of GeniebarProvider. Calling get() unwraps it to
   * the bar provider that the constructor receives.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<CreateAlertInteractor> createAlertInteractorProvider;

  private final Provider<GetApiIntegrationsInteractor> apiIntegrationsInteractorProvider;

  private final Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider;

  private final Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider;

  public CreateAlertViewModel_Factory(Provider<CreateAlertState> initialStateProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<CreateAlertInteractor> createAlertInteractorProvider,
      Provider<GetApiIntegrationsInteractor> apiIntegrationsInteractorProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider) {
    this.initialStateProvider = initialStateProvider;
    this.geniebarProvider = geniebarProvider;
    this.createAlertInteractorProvider = createAlertInteractorProvider;
    this.apiIntegrationsInteractorProvider = apiIntegrationsInteractorProvider;
    this.alertsAnalyticTrackerProvider = alertsAnalyticTrackerProvider;
    this.authenticatedEventPublisherProvider = authenticatedEventPublisherProvider;
  }

  /**
   * The savedState argument is not stored in the factory. It goes straight to newInstance as the
   * second argument, between the initial state and the bar provider.
   */
  public CreateAlertViewModel get(SavedStateHandle savedState) {
    return newInstance(initialStateProvider.get(), savedState, geniebarProvider.get(), createAlertInteractorProvider.get(), apiIntegrationsInteractorProvider.get(), alertsAnalyticTrackerProvider.get(), authenticatedEventPublisherProvider.get());
  }

  public static CreateAlertViewModel_Factory create(
      Provider<CreateAlertState> initialStateProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<CreateAlertInteractor> createAlertInteractorProvider,
      Provider<GetApiIntegrationsInteractor> apiIntegrationsInteractorProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider) {
    return new CreateAlertViewModel_Factory(initialStateProvider, geniebarProvider, createAlertInteractorProvider, apiIntegrationsInteractorProvider, alertsAnalyticTrackerProvider, authenticatedEventPublisherProvider);
  }

  /**
   * Passes its seven arguments to the CreateAlertViewModel constructor by position, so their order
   * must match that constructor exactly. It keeps no state of its own.
   */
  public static CreateAlertViewModel newInstance(CreateAlertState initialState,
      SavedStateHandle savedState, GeniebarProvider geniebarProvider,
      CreateAlertInteractor createAlertInteractor,
      GetApiIntegrationsInteractor apiIntegrationsInteractor,
      AlertsAnalyticTracker alertsAnalyticTracker,
      AuthenticatedEventPublisher authenticatedEventPublisher) {
    return new CreateAlertViewModel(initialState, savedState, geniebarProvider, createAlertInteractor, apiIntegrationsInteractor, alertsAnalyticTracker, authenticatedEventPublisher);
  }
}
