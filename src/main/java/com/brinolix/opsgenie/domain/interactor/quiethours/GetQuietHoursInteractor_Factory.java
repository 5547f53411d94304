/*
 * Supplies GetQuietHoursInteractor objects by pulling a QuietHoursRepository from a provider and
 * passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.quiethours;

import com.brinolix.opsgenie.domain.repository.QuietHoursRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuietHoursInteractor_Factory implements Factory<GetQuietHoursInteractor> {
  private final Provider<QuietHoursRepository> quietHoursRepositoryProvider;

  public GetQuietHoursInteractor_Factory(
      Provider<QuietHoursRepository> quietHoursRepositoryProvider) {
    this.quietHoursRepositoryProvider = quietHoursRepositoryProvider;
  }

  /**
   * Calls the provider once per request and builds a new interactor around the repository it
   * returns.
   */
  @Override
  public GetQuietHoursInteractor get() {
    return newInstance(quietHoursRepositoryProvider.get());
  }

  public static GetQuietHoursInteractor_Factory create(
      Provider<QuietHoursRepository> quietHoursRepositoryProvider) {
    return new GetQuietHoursInteractor_Factory(quietHoursRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a repository; get() delegates here.
   */
  public static GetQuietHoursInteractor newInstance(QuietHoursRepository quietHoursRepository) {
    return new GetQuietHoursInteractor(quietHoursRepository);
  }
}
