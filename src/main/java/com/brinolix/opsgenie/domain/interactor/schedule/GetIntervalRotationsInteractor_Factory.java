/*
 * Supplies GetIntervalRotationsInteractor objects by pulling a ScheduleRepository from a provider
 * and passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.schedule;

import com.brinolix.opsgenie.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIntervalRotationsInteractor_Factory implements Factory<GetIntervalRotationsInteractor> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public GetIntervalRotationsInteractor_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  /**
   * Resolves the repository on every call, so each request gets its own interactor; whether they
   * share the repository is decided by the provider's binding.
   */
  @Override
  public GetIntervalRotationsInteractor get() {
    return newInstance(scheduleRepositoryProvider.get());
  }

  public static GetIntervalRotationsInteractor_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new GetIntervalRotationsInteractor_Factory(scheduleRepositoryProvider);
  }

  /**
   * Builds the interactor straight from a repository, bypassing the provider.
   */
  public static GetIntervalRotationsInteractor newInstance(ScheduleRepository scheduleRepository) {
    return new GetIntervalRotationsInteractor(scheduleRepository);
  }
}
