/*
 * Builds IncidentDetailViewModel through assisted injection. Five dependencies come from Dagger
 * providers held in fields, while the caller passes the SavedStateHandle at creation time.
 * get(handle) resolves each provider and forwards all values to newInstance, which calls the
 * constructor. IncidentDetailViewModel_Factory_Impl wraps this class to expose the
 * IncidentDetailViewModel.Factory interface.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.domain.model.IncidentIdentifier;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class IncidentDetailViewModel_Factory {
  /**
   * The fields hold providers rather than instances, so each get call resolves its dependencies at
   * that moment. The binding's scope decides whether the same object comes back each time.
   */
  private final Provider<IncidentIdentifier> incidentIdentifierProvider;

  private final Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider;

  private final Provider<Observable<IncidentDetailViewModel.ChildCommand>> childCommandObservableProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  public IncidentDetailViewModel_Factory(
      Provider<IncidentIdentifier> incidentIdentifierProvider,
      Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider,
      Provider<Observable<IncidentDetailViewModel.ChildCommand>> childCommandObservableProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<UserRightManager> userRightManagerProvider) {
    this.incidentIdentifierProvider = incidentIdentifierProvider;
    this.getIncidentDetailInteractorProvider = getIncidentDetailInteractorProvider;
    this.childCommandObservableProvider = childCommandObservableProvider;
    this.geniebarProvider = geniebarProvider;
    this.userRightManagerProvider = userRightManagerProvider;
  }

  /**
   * Each call builds a new view model. The providers are resolved in constructor order:
   * identifier, interactor, child command observable, geniebar provider, user right manager. The
   * handle goes second, between the identifier and the interactor.
   */
  public IncidentDetailViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(incidentIdentifierProvider.get(), savedStateHandle, getIncidentDetailInteractorProvider.get(), childCommandObservableProvider.get(), geniebarProvider.get(), userRightManagerProvider.get());
  }

  /**
   * The parameter order must match the constructor's, because the arguments are passed through
   * positionally.
   */
  public static IncidentDetailViewModel_Factory create(
      Provider<IncidentIdentifier> incidentIdentifierProvider,
      Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider,
      Provider<Observable<IncidentDetailViewModel.ChildCommand>> childCommandObservableProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<UserRightManager> userRightManagerProvider) {
    return new IncidentDetailViewModel_Factory(incidentIdentifierProvider, getIncidentDetailInteractorProvider, childCommandObservableProvider, geniebarProvider, userRightManagerProvider);
  }

  /**
   * Takes already resolved values, so callers that hold them can build a view model without
   * providers. The SavedStateHandle has no provider field because a new one arrives with each
   * call.
   */
  public static IncidentDetailViewModel newInstance(IncidentIdentifier incidentIdentifier,
      SavedStateHandle savedStateHandle, GetIncidentDetailInteractor getIncidentDetailInteractor,
      Observable<IncidentDetailViewModel.ChildCommand> childCommandObservable,
      GeniebarProvider geniebarProvider, UserRightManager userRightManager) {
    return new IncidentDetailViewModel(incidentIdentifier, savedStateHandle, getIncidentDetailInteractor, childCommandObservable, geniebarProvider, userRightManager);
  }
}
