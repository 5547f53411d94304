/*
 * Builds IncidentExtraPropertiesViewModel from six dependencies: the initial state, the incident
 * id, a Geniebar provider, a user-rights manager, and interactors that get incident detail and
 * remove an extra property. The factory stores the providers at construction. Each get() call
 * draws one value from every provider and passes them to newInstance, which calls the view-model
 * constructor with them in the same order. newInstance can also be called directly when all six
 * values are already at hand, and the providers are then not used.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.RemoveExtraPropertyFromIncidentInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentExtraPropertiesViewModel_Factory implements Factory<IncidentExtraPropertiesViewModel> {
  private final Provider<IncidentExtraPropertiesState> initialStateProvider;

  /**
   * The id is bound as a plain String with no qualifier, so the view model receives whatever
   * String binding the graph supplies here.
   */
  private final Provider<String> incidentIdProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider;

  private final Provider<RemoveExtraPropertyFromIncidentInteractor> removeExtraPropertyFromIncidentInteractorProvider;

  public IncidentExtraPropertiesViewModel_Factory(
      Provider<IncidentExtraPropertiesState> initialStateProvider,
      Provider<String> incidentIdProvider, Provider<GeniebarProvider> geniebarProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider,
      Provider<RemoveExtraPropertyFromIncidentInteractor> removeExtraPropertyFromIncidentInteractorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.incidentIdProvider = incidentIdProvider;
    this.geniebarProvider = geniebarProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.getIncidentDetailInteractorProvider = getIncidentDetailInteractorProvider;
    this.removeExtraPropertyFromIncidentInteractorProvider = removeExtraPropertyFromIncidentInteractorProvider;
  }

  @Override
  public IncidentExtraPropertiesViewModel get() {
    // Each call builds a new view model and nothing is cached here, so any sharing of one instance
    // has to happen in the caller.
    return newInstance(initialStateProvider.get(), incidentIdProvider.get(), geniebarProvider.get(), userRightManagerProvider.get(), getIncidentDetailInteractorProvider.get(), removeExtraPropertyFromIncidentInteractorProvider.get());
  }

  public static IncidentExtraPropertiesViewModel_Factory create(
      Provider<IncidentExtraPropertiesState> initialStateProvider,
      Provider<String> incidentIdProvider, Provider<GeniebarProvider> geniebarProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<GetIncidentDetailInteractor> getIncidentDetailInteractorProvider,
      Provider<RemoveExtraPropertyFromIncidentInteractor> removeExtraPropertyFromIncidentInteractorProvider) {
    return new IncidentExtraPropertiesViewModel_Factory(initialStateProvider, incidentIdProvider, geniebarProvider, userRightManagerProvider, getIncidentDetailInteractorProvider, removeExtraPropertyFromIncidentInteractorProvider);
  }

  /**
   * Each parameter has a distinct type, so if this call stops matching the constructor's parameter
   * order, the code fails to compile instead of passing a value to the wrong parameter.
   */
  public static IncidentExtraPropertiesViewModel newInstance(
      IncidentExtraPropertiesState initialState, String incidentId,
      GeniebarProvider geniebarProvider, UserRightManager userRightManager,
      GetIncidentDetailInteractor getIncidentDetailInteractor,
      RemoveExtraPropertyFromIncidentInteractor removeExtraPropertyFromIncidentInteractor) {
    return new IncidentExtraPropertiesViewModel(initialState, incidentId, geniebarProvider, userRightManager, getIncidentDetailInteractor, removeExtraPropertyFromIncidentInteractor);
  }
}
