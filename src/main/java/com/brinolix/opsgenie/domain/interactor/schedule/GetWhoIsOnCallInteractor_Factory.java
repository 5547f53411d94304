/*
 * Supplies GetWhoIsOnCallInteractor objects by pulling a ScheduleRepository from a provider and
 * handing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.schedule;

import com.brinolix.opsgenie.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWhoIsOnCallInteractor_Factory implements Factory<GetWhoIsOnCallInteractor> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public GetWhoIsOnCallInteractor_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  /**
   * Resolves the repository each time and returns a new interactor per call; sharing of the
   * repository depends on the provider's binding.
   */
  @Override
  public GetWhoIsOnCallInteractor get() {
    return newInstance(scheduleRepositoryProvider.get());
  }

  public static GetWhoIsOnCallInteractor_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new GetWhoIsOnCallInteractor_Factory(scheduleRepositoryProvider);
  }

  /**
   * Direct construction path from a resolved repository, usable without any provider.
   */
  public static GetWhoIsOnCallInteractor newInstance(ScheduleRepository scheduleRepository) {
    return new GetWhoIsOnCallInteractor(scheduleRepository);
  }
}
