/*
 * Provides GetDashboardAlertDataInteractor objects to Dagger from a DashboardRepository provider.
 * create wraps the provider, and get resolves it and builds through newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard;

import com.brinolix.opsgenie.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardAlertDataInteractor_Factory implements Factory<GetDashboardAlertDataInteractor> {
  /**
   * Set once by the constructor and never replaced.
   */
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public GetDashboardAlertDataInteractor_Factory(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetDashboardAlertDataInteractor get() {
    // Resolution happens on each call, so each get returns a separate interactor.
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static GetDashboardAlertDataInteractor_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new GetDashboardAlertDataInteractor_Factory(dashboardRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold the repository.
   */
  public static GetDashboardAlertDataInteractor newInstance(
      DashboardRepository dashboardRepository) {
    return new GetDashboardAlertDataInteractor(dashboardRepository);
  }
}
