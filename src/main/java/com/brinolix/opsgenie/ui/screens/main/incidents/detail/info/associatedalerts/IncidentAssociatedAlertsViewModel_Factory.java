/*
 * Creates IncidentAssociatedAlertsViewModel instances from four dependencies: an incident id, a
 * UserRightManager, a ListViewItemDisplayType and the interactor that fetches alerts linked to the
 * incident. get() asks each provider once, in constructor order, and passes the values through
 * newInstance, so every call produces a new view model. The String id and the display type match
 * the types that the two module companion factories in this package produce.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts;

import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentAssociatedAlertsInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentAssociatedAlertsViewModel_Factory implements Factory<IncidentAssociatedAlertsViewModel> {
  /**
   * Bound by the plain String type, so the provider wired in decides which incident id reaches the
   * view model.
   */
  private final Provider<String> incidentIdProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<ListViewItemDisplayType> alertListViewItemDisplayTypeProvider;

  private final Provider<GetIncidentAssociatedAlertsInteractor> getIncidentAssociatedAlertsInteractorProvider;

  public IncidentAssociatedAlertsViewModel_Factory(Provider<String> incidentIdProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<ListViewItemDisplayType> alertListViewItemDisplayTypeProvider,
      Provider<GetIncidentAssociatedAlertsInteractor> getIncidentAssociatedAlertsInteractorProvider) {
    this.incidentIdProvider = incidentIdProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.alertListViewItemDisplayTypeProvider = alertListViewItemDisplayTypeProvider;
    this.getIncidentAssociatedAlertsInteractorProvider = getIncidentAssociatedAlertsInteractorProvider;
  }

  @Override
  public IncidentAssociatedAlertsViewModel get() {
    // Providers are asked left to right. If one throws, the later ones are skipped and no view
    // model is built.
    return newInstance(incidentIdProvider.get(), userRightManagerProvider.get(), alertListViewItemDisplayTypeProvider.get(), getIncidentAssociatedAlertsInteractorProvider.get());
  }

  public static IncidentAssociatedAlertsViewModel_Factory create(
      Provider<String> incidentIdProvider, Provider<UserRightManager> userRightManagerProvider,
      Provider<ListViewItemDisplayType> alertListViewItemDisplayTypeProvider,
      Provider<GetIncidentAssociatedAlertsInteractor> getIncidentAssociatedAlertsInteractorProvider) {
    return new IncidentAssociatedAlertsViewModel_Factory(incidentIdProvider, userRightManagerProvider, alertListViewItemDisplayTypeProvider, getIncidentAssociatedAlertsInteractorProvider);
  }

  public static IncidentAssociatedAlertsViewModel newInstance(String incidentId,
      UserRightManager userRightManager, ListViewItemDisplayType alertListViewItemDisplayType,
      GetIncidentAssociatedAlertsInteractor getIncidentAssociatedAlertsInteractor) {
    // This parameter order must follow the view model constructor, and create(), the constructor
    // and get() must change along with it.
    return new IncidentAssociatedAlertsViewModel(incidentId, userRightManager, alertListViewItemDisplayType, getIncidentAssociatedAlertsInteractor);
  }
}
