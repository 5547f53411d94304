/*
 * Supplies AddOverrideInteractor objects by taking a ScheduleRepository from a provider and
 * passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.schedule;

import com.brinolix.opsgenie.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOverrideInteractor_Factory implements Factory<AddOverrideInteractor> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public AddOverrideInteractor_Factory(Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  /**
   * Asks the provider each time and builds a new interactor, so this factory keeps no interactor
   * between calls.
   */
  @Override
  public AddOverrideInteractor get() {
    return newInstance(scheduleRepositoryProvider.get());
  }

  public static AddOverrideInteractor_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new AddOverrideInteractor_Factory(scheduleRepositoryProvider);
  }

  /**
   * Direct construction path from a resolved repository; get() also goes through here.
   */
  public static AddOverrideInteractor newInstance(ScheduleRepository scheduleRepository) {
    return new AddOverrideInteractor(scheduleRepository);
  }
}
