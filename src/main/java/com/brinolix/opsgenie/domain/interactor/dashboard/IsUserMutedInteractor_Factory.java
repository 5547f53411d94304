/*
 * Supplies IsUserMutedInteractor instances to Dagger from a DashboardRepository provider. create
 * wraps the provider, and get resolves it and builds the interactor with newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.dashboard;

import com.brinolix.opsgenie.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsUserMutedInteractor_Factory implements Factory<IsUserMutedInteractor> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public IsUserMutedInteractor_Factory(Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public IsUserMutedInteractor get() {
    // No instance is cached, so every call yields a new interactor.
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static IsUserMutedInteractor_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new IsUserMutedInteractor_Factory(dashboardRepositoryProvider);
  }

  /**
   * Direct constructor route for a caller that holds a repository.
   */
  public static IsUserMutedInteractor newInstance(DashboardRepository dashboardRepository) {
    return new IsUserMutedInteractor(dashboardRepository);
  }
}
