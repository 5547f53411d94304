/*
 * Creates GetDashboardOnCallDataInteractor objects for Dagger from a DashboardRepository provider.
 * create wraps the provider in a factory, and get resolves it and passes the repository to
 * newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard;

import com.brinolix.opsgenie.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardOnCallDataInteractor_Factory implements Factory<GetDashboardOnCallDataInteractor> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public GetDashboardOnCallDataInteractor_Factory(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetDashboardOnCallDataInteractor get() {
    // Each call resolves the provider again and returns a new interactor.
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static GetDashboardOnCallDataInteractor_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new GetDashboardOnCallDataInteractor_Factory(dashboardRepositoryProvider);
  }

  /**
   * For callers that already have a repository and want no provider.
   */
  public static GetDashboardOnCallDataInteractor newInstance(
      DashboardRepository dashboardRepository) {
    return new GetDashboardOnCallDataInteractor(dashboardRepository);
  }
}
