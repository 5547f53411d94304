/*
 * Supplies GetDashboardIncidentDataInteractor objects to Dagger from a DashboardRepository
 * provider. create builds the factory, and get resolves that provider and passes the result to
 * newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard;

import com.brinolix.opsgenie.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardIncidentDataInteractor_Factory implements Factory<GetDashboardIncidentDataInteractor> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public GetDashboardIncidentDataInteractor_Factory(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetDashboardIncidentDataInteractor get() {
    // The repository is obtained on each call, and a new interactor is built every time.
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static GetDashboardIncidentDataInteractor_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new GetDashboardIncidentDataInteractor_Factory(dashboardRepositoryProvider);
  }

  /**
   * Builds the interactor without involving any provider.
   */
  public static GetDashboardIncidentDataInteractor newInstance(
      DashboardRepository dashboardRepository) {
    return new GetDashboardIncidentDataInteractor(dashboardRepository);
  }
}
