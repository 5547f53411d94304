/*
 * Builds IncidentStatusViewModel instances for dependency injection, holding one Provider for each
 * of the view model's seven constructor arguments. These cover the incident id, an
 * opened-from-detail flag, UI, rights and analytics helpers, and two status-page interactors.
 * get() resolves every provider and passes the values to newInstance in constructor order, and
 * newInstance calls the constructor directly. create is the static way to wire the providers in,
 * and newInstance can be used alone when the values are already at hand.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageEntryInteractor;
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageUpdatesInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.ui.screens.main.services.analytics.ServicesAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentStatusViewModel_Factory implements Factory<IncidentStatusViewModel> {
  private final Provider<String> incidentIdProvider;

  /**
   * This holds a boxed Boolean that is unboxed when passed to newInstance, so a null from it would
   * throw a NullPointerException.
   */
  private final Provider<Boolean> openedFromIncidentDetailProvider;

  /**
   * The field is named geniebarProvider but holds a Provider<GeniebarProvider>, so its get()
   * yields the GeniebarProvider itself.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<GetIncidentStatusPageEntryInteractor> getIncidentStatusPageEntryInteractorProvider;

  private final Provider<GetIncidentStatusPageUpdatesInteractor> getIncidentStatusPageUpdatesInteractorProvider;

  private final Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider;

  public IncidentStatusViewModel_Factory(Provider<String> incidentIdProvider,
      Provider<Boolean> openedFromIncidentDetailProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<GetIncidentStatusPageEntryInteractor> getIncidentStatusPageEntryInteractorProvider,
      Provider<GetIncidentStatusPageUpdatesInteractor> getIncidentStatusPageUpdatesInteractorProvider,
      Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider) {
    this.incidentIdProvider = incidentIdProvider;
    this.openedFromIncidentDetailProvider = openedFromIncidentDetailProvider;
    this.geniebarProvider = geniebarProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.getIncidentStatusPageEntryInteractorProvider = getIncidentStatusPageEntryInteractorProvider;
    this.getIncidentStatusPageUpdatesInteractorProvider = getIncidentStatusPageUpdatesInteractorProvider;
    this.servicesAnalyticsTrackerProvider = servicesAnalyticsTrackerProvider;
  }

  /**
   * Every call resolves each provider and constructs a new view model. Nothing is cached here, so
   * sharing one instance is up to whoever holds this factory.
   */
  @Override
  public IncidentStatusViewModel get() {
    return newInstance(incidentIdProvider.get(), openedFromIncidentDetailProvider.get(), geniebarProvider.get(), userRightManagerProvider.get(), getIncidentStatusPageEntryInteractorProvider.get(), getIncidentStatusPageUpdatesInteractorProvider.get(), servicesAnalyticsTrackerProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get() is called, so building the factory has
   * no effect on its dependencies.
   */
  public static IncidentStatusViewModel_Factory create(Provider<String> incidentIdProvider,
      Provider<Boolean> openedFromIncidentDetailProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<GetIncidentStatusPageEntryInteractor> getIncidentStatusPageEntryInteractorProvider,
      Provider<GetIncidentStatusPageUpdatesInteractor> getIncidentStatusPageUpdatesInteractorProvider,
      Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider) {
    return new IncidentStatusViewModel_Factory(incidentIdProvider, openedFromIncidentDetailProvider, geniebarProvider, userRightManagerProvider, getIncidentStatusPageEntryInteractorProvider, getIncidentStatusPageUpdatesInteractorProvider, servicesAnalyticsTrackerProvider);
  }

  /**
   * Takes a primitive boolean so callers outside Dagger can pass plain values. It adds no checks
   * of its own, leaving any validation to the view model constructor.
   */
  public static IncidentStatusViewModel newInstance(String incidentId,
      boolean openedFromIncidentDetail, GeniebarProvider geniebarProvider,
      UserRightManager userRightManager,
      GetIncidentStatusPageEntryInteractor getIncidentStatusPageEntryInteractor,
      GetIncidentStatusPageUpdatesInteractor getIncidentStatusPageUpdatesInteractor,
      ServicesAnalyticsTracker servicesAnalyticsTracker) {
    return new IncidentStatusViewModel(incidentId, openedFromIncidentDetail, geniebarProvider, userRightManager, getIncidentStatusPageEntryInteractor, getIncidentStatusPageUpdatesInteractor, servicesAnalyticsTracker);
  }
}
