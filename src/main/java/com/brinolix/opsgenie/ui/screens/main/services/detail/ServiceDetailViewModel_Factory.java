/*
 * Creates ServiceDetailViewModel objects for Dagger. The factory keeps nine providers, one per
 * constructor argument: user rights, the service identifier, five service interactors (event
 * updates, detail, status, subscribe, unsubscribe), the analytics tracker and the geniebar
 * provider. get() resolves every provider once and passes the results, in a fixed order, to
 * newInstance, which calls the view-model constructor. create() and the public constructor only
 * store providers, so nothing is resolved until get() runs.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.service.GetEventUpdatesInteractor;
import com.brinolix.opsgenie.domain.interactor.service.GetServiceDetailInteractor;
import com.brinolix.opsgenie.domain.interactor.service.GetServiceStatusInteractor;
import com.brinolix.opsgenie.domain.interactor.service.SubscribeServiceInteractor;
import com.brinolix.opsgenie.domain.interactor.service.UnsubscribeServiceInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.ui.screens.main.services.analytics.ServicesAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDetailViewModel_Factory implements Factory<ServiceDetailViewModel> {
  /**
   * Providers are stored here but not called. These nine fields are in the same order as the
   * arguments used by get() and newInstance.
   */
  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<ServiceDetailFragment.ServiceIdentifier> serviceIdentifierProvider;

  private final Provider<GetEventUpdatesInteractor> getEventUpdatesInteractorProvider;

  private final Provider<GetServiceDetailInteractor> getServiceDetailInteractorProvider;

  private final Provider<GetServiceStatusInteractor> getServiceStatusInteractorProvider;

  private final Provider<SubscribeServiceInteractor> subscribeServiceInteractorProvider;

  private final Provider<UnsubscribeServiceInteractor> unsubscribeServiceInteractorProvider;

  private final Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  /**
   * No provider is checked here. A null provider only shows up as a NullPointerException the first
   * time get() is called.
   */
  public ServiceDetailViewModel_Factory(Provider<UserRightManager> userRightManagerProvider,
      Provider<ServiceDetailFragment.ServiceIdentifier> serviceIdentifierProvider,
      Provider<GetEventUpdatesInteractor> getEventUpdatesInteractorProvider,
      Provider<GetServiceDetailInteractor> getServiceDetailInteractorProvider,
      Provider<GetServiceStatusInteractor> getServiceStatusInteractorProvider,
      Provider<SubscribeServiceInteractor> subscribeServiceInteractorProvider,
      Provider<UnsubscribeServiceInteractor> unsubscribeServiceInteractorProvider,
      Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.userRightManagerProvider = userRightManagerProvider;
    this.serviceIdentifierProvider = serviceIdentifierProvider;
    this.getEventUpdatesInteractorProvider = getEventUpdatesInteractorProvider;
    this.getServiceDetailInteractorProvider = getServiceDetailInteractorProvider;
    this.getServiceStatusInteractorProvider = getServiceStatusInteractorProvider;
    this.subscribeServiceInteractorProvider = subscribeServiceInteractorProvider;
    this.unsubscribeServiceInteractorProvider = unsubscribeServiceInteractorProvider;
    this.servicesAnalyticsTrackerProvider = servicesAnalyticsTrackerProvider;
    this.geniebarProvider = geniebarProvider;
  }

  /**
   * Each call resolves all nine providers from left to right and builds a new view model. If a
   * provider throws, construction stops before the constructor runs, and the providers earlier in
   * the list have already been resolved.
   */
  @Override
  public ServiceDetailViewModel get() {
    return newInstance(userRightManagerProvider.get(), serviceIdentifierProvider.get(), getEventUpdatesInteractorProvider.get(), getServiceDetailInteractorProvider.get(), getServiceStatusInteractorProvider.get(), subscribeServiceInteractorProvider.get(), unsubscribeServiceInteractorProvider.get(), servicesAnalyticsTrackerProvider.get(), geniebarProvider.get());
  }

  /**
   * Same as calling the constructor. It builds the factory from the provider set alone, in the
   * same argument order.
   */
  public static ServiceDetailViewModel_Factory create(
      Provider<UserRightManager> userRightManagerProvider,
      Provider<ServiceDetailFragment.ServiceIdentifier> serviceIdentifierProvider,
      Provider<GetEventUpdatesInteractor> getEventUpdatesInteractorProvider,
      Provider<GetServiceDetailInteractor> getServiceDetailInteractorProvider,
      Provider<GetServiceStatusInteractor> getServiceStatusInteractorProvider,
      Provider<SubscribeServiceInteractor> subscribeServiceInteractorProvider,
      Provider<UnsubscribeServiceInteractor> unsubscribeServiceInteractorProvider,
      Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new ServiceDetailViewModel_Factory(userRightManagerProvider, serviceIdentifierProvider, getEventUpdatesInteractorProvider, getServiceDetailInteractorProvider, getServiceStatusInteractorProvider, subscribeServiceInteractorProvider, unsubscribeServiceInteractorProvider, servicesAnalyticsTrackerProvider, geniebarProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller such as a test can build the view
   * model without providers. Arguments are passed by position; if the constructor's parameter
   * order changes, this call and get() must change with it.
   */
  public static ServiceDetailViewModel newInstance(UserRightManager userRightManager,
      ServiceDetailFragment.ServiceIdentifier serviceIdentifier,
      GetEventUpdatesInteractor getEventUpdatesInteractor,
      GetServiceDetailInteractor getServiceDetailInteractor,
      GetServiceStatusInteractor getServiceStatusInteractor,
      SubscribeServiceInteractor subscribeServiceInteractor,
      UnsubscribeServiceInteractor unsubscribeServiceInteractor,
      ServicesAnalyticsTracker servicesAnalyticsTracker, GeniebarProvider geniebarProvider) {
    // Creates a separate ServiceDetailViewModel on every call; this factory caches nothing.
    return new ServiceDetailViewModel(userRightManager, serviceIdentifier, getEventUpdatesInteractor, getServiceDetailInteractor, getServiceStatusInteractor, subscribeServiceInteractor, unsubscribeServiceInteractor, servicesAnalyticsTracker, geniebarProvider);
  }
}
