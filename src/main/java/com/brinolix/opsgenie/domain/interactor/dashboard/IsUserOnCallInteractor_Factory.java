/*
 * Creates IsUserOnCallInteractor instances through its constructor, handing each one the
 * DashboardRepository obtained from its provider.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard;

import com.brinolix.opsgenie.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsUserOnCallInteractor_Factory implements Factory<IsUserOnCallInteractor> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public IsUserOnCallInteractor_Factory(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public IsUserOnCallInteractor get() {
    // Each call builds a new interactor and asks the provider for the repository again; nothing is
    // kept between calls.
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static IsUserOnCallInteractor_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new IsUserOnCallInteractor_Factory(dashboardRepositoryProvider);
  }

  /**
   * There is no null check here, unlike the module factories, because a constructor call cannot
   * yield null.
   */
  public static IsUserOnCallInteractor newInstance(DashboardRepository dashboardRepository) {
    return new IsUserOnCallInteractor(dashboardRepository);
  }
}
