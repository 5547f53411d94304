/*
 * Supplies GetOnCallIntervalsPagedInteractor objects by taking a ScheduleRepository from a
 * provider and passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.schedule;

import com.brinolix.opsgenie.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnCallIntervalsPagedInteractor_Factory implements Factory<GetOnCallIntervalsPagedInteractor> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public GetOnCallIntervalsPagedInteractor_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  /**
   * Queries the provider on every call and builds a new interactor, so this factory caches no
   * interactor between requests.
   */
  @Override
  public GetOnCallIntervalsPagedInteractor get() {
    return newInstance(scheduleRepositoryProvider.get());
  }

  public static GetOnCallIntervalsPagedInteractor_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new GetOnCallIntervalsPagedInteractor_Factory(scheduleRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a repository value; get() also goes through here.
   */
  public static GetOnCallIntervalsPagedInteractor newInstance(
      ScheduleRepository scheduleRepository) {
    return new GetOnCallIntervalsPagedInteractor(scheduleRepository);
  }
}
