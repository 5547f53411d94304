/*
 * Supplies DisableQuietHoursInteractor objects by taking a QuietHoursRepository from a provider
 * and passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.quiethours;

import com.brinolix.opsgenie.domain.repository.QuietHoursRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableQuietHoursInteractor_Factory implements Factory<DisableQuietHoursInteractor> {
  private final Provider<QuietHoursRepository> quietHoursRepositoryProvider;

  public DisableQuietHoursInteractor_Factory(
      Provider<QuietHoursRepository> quietHoursRepositoryProvider) {
    this.quietHoursRepositoryProvider = quietHoursRepositoryProvider;
  }

  /**
   * Asks the provider each time, so every call returns a new interactor; whether the repository is
   * shared is up to the provider's binding.
   */
  @Override
  public DisableQuietHoursInteractor get() {
    return newInstance(quietHoursRepositoryProvider.get());
  }

  public static DisableQuietHoursInteractor_Factory create(
      Provider<QuietHoursRepository> quietHoursRepositoryProvider) {
    return new DisableQuietHoursInteractor_Factory(quietHoursRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a repository; get() also goes through here, so any change
   * to construction belongs here.
   */
  public static DisableQuietHoursInteractor newInstance(QuietHoursRepository quietHoursRepository) {
    return new DisableQuietHoursInteractor(quietHoursRepository);
  }
}
