/*
 * Supplies EnableQuietHoursInteractor objects from a QuietHoursRepository provider, with the same
 * shape as the disable and get factories in this package.
 */
package com.brinolix.opsgenie.domain.interactor.quiethours;

import com.brinolix.opsgenie.domain.repository.QuietHoursRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableQuietHoursInteractor_Factory implements Factory<EnableQuietHoursInteractor> {
  private final Provider<QuietHoursRepository> quietHoursRepositoryProvider;

  public EnableQuietHoursInteractor_Factory(
      Provider<QuietHoursRepository> quietHoursRepositoryProvider) {
    this.quietHoursRepositoryProvider = quietHoursRepositoryProvider;
  }

  /**
   * Resolves the repository on every call and returns a new interactor each time, so this factory
   * holds no interactor state.
   */
  @Override
  public EnableQuietHoursInteractor get() {
    return newInstance(quietHoursRepositoryProvider.get());
  }

  public static EnableQuietHoursInteractor_Factory create(
      Provider<QuietHoursRepository> quietHoursRepositoryProvider) {
    return new EnableQuietHoursInteractor_Factory(quietHoursRepositoryProvider);
  }

  /**
   * Direct construction path from a resolved repository, used by get() and usable without
   * providers.
   */
  public static EnableQuietHoursInteractor newInstance(QuietHoursRepository quietHoursRepository) {
    return new EnableQuietHoursInteractor(quietHoursRepository);
  }
}
