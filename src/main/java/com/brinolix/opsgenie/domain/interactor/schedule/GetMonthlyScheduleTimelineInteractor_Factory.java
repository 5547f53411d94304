/*
 * Supplies GetMonthlyScheduleTimelineInteractor objects from a ScheduleRepository provider, the
 * same repository type the other schedule factories in this package take.
 */
package com.brinolix.opsgenie.domain.interactor.schedule;

import com.brinolix.opsgenie.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMonthlyScheduleTimelineInteractor_Factory implements Factory<GetMonthlyScheduleTimelineInteractor> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public GetMonthlyScheduleTimelineInteractor_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  /**
   * Calls the provider once per request and returns a new interactor built around the repository
   * it yields.
   */
  @Override
  public GetMonthlyScheduleTimelineInteractor get() {
    return newInstance(scheduleRepositoryProvider.get());
  }

  public static GetMonthlyScheduleTimelineInteractor_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new GetMonthlyScheduleTimelineInteractor_Factory(scheduleRepositoryProvider);
  }

  /**
   * Direct construction path from a resolved repository; get() delegates here, so this is the
   * single place where the constructor is called.
   */
  public static GetMonthlyScheduleTimelineInteractor newInstance(
      ScheduleRepository scheduleRepository) {
    return new GetMonthlyScheduleTimelineInteractor(scheduleRepository);
  }
}
