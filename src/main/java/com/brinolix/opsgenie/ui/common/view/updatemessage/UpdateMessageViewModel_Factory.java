/*
 * Builds an UpdateMessageViewModel from five dependencies: its initial state, the message type,
 * the alert and incident message interactors, and a GeniebarProvider. The constructor stores one
 * provider per dependency. get() resolves each provider and passes the values to newInstance,
 * which calls the view model's constructor. newInstance is also usable on its own when all five
 * values are already at hand.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertMessageInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentMessageInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMessageViewModel_Factory implements Factory<UpdateMessageViewModel> {
  /**
   * The five provider fields are kept in the same order as the view model's constructor
   * parameters, and both get() and newInstance rely on that order.
   */
  private final Provider<UpdateMessageState> initialStateProvider;

  private final Provider<UpdateMessageViewModel.UpdateMessageType> updateMessageTypeProvider;

  private final Provider<UpdateAlertMessageInteractor> updateAlertMessageInteractorProvider;

  private final Provider<UpdateIncidentMessageInteractor> updateIncidentMessageInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public UpdateMessageViewModel_Factory(Provider<UpdateMessageState> initialStateProvider,
      Provider<UpdateMessageViewModel.UpdateMessageType> updateMessageTypeProvider,
      Provider<UpdateAlertMessageInteractor> updateAlertMessageInteractorProvider,
      Provider<UpdateIncidentMessageInteractor> updateIncidentMessageInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.updateMessageTypeProvider = updateMessageTypeProvider;
    this.updateAlertMessageInteractorProvider = updateAlertMessageInteractorProvider;
    this.updateIncidentMessageInteractorProvider = updateIncidentMessageInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public UpdateMessageViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order:
    // state, type, alert interactor, incident interactor, Geniebar provider. Each call runs
    // newInstance, which uses new, so every get() yields a new view model.
    return newInstance(initialStateProvider.get(), updateMessageTypeProvider.get(), updateAlertMessageInteractorProvider.get(), updateIncidentMessageInteractorProvider.get(), geniebarProvider.get());
  }

  public static UpdateMessageViewModel_Factory create(
      Provider<UpdateMessageState> initialStateProvider,
      Provider<UpdateMessageViewModel.UpdateMessageType> updateMessageTypeProvider,
      Provider<UpdateAlertMessageInteractor> updateAlertMessageInteractorProvider,
      Provider<UpdateIncidentMessageInteractor> updateIncidentMessageInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    // create is equivalent to calling the constructor and adds no caching.
    return new UpdateMessageViewModel_Factory(initialStateProvider, updateMessageTypeProvider, updateAlertMessageInteractorProvider, updateIncidentMessageInteractorProvider, geniebarProvider);
  }

  public static UpdateMessageViewModel newInstance(UpdateMessageState initialState,
      UpdateMessageViewModel.UpdateMessageType updateMessageType,
      UpdateAlertMessageInteractor updateAlertMessageInteractor,
      UpdateIncidentMessageInteractor updateIncidentMessageInteractor,
      GeniebarProvider geniebarProvider) {
    // The argument order must match UpdateMessageViewModel's constructor; swapping the two
    // interactors or reordering the parameters here would compile only if the types also matched.
    return new UpdateMessageViewModel(initialState, updateMessageType, updateAlertMessageInteractor, updateIncidentMessageInteractor, geniebarProvider);
  }
}
