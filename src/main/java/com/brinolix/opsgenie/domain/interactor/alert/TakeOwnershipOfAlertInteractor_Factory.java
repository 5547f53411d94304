/*
 * Produces TakeOwnershipOfAlertInteractor objects for Dagger from providers of AlertRepository and
 * AlertActionFilter. The constructor just keeps the providers. get resolves both and passes them
 * to newInstance, which is the only place in this class that calls the interactor constructor.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeOwnershipOfAlertInteractor_Factory implements Factory<TakeOwnershipOfAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public TakeOwnershipOfAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public TakeOwnershipOfAlertInteractor get() {
    // Because the providers are resolved inside get, every call yields a new interactor built from
    // whatever instances the providers return at that moment.
    return newInstance(alertRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static TakeOwnershipOfAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new TakeOwnershipOfAlertInteractor_Factory(alertRepositoryProvider, alertActionFilterProvider);
  }

  /**
   * Can be used without Dagger when both dependencies are at hand.
   */
  public static TakeOwnershipOfAlertInteractor newInstance(AlertRepository alertRepository,
      AlertActionFilter alertActionFilter) {
    return new TakeOwnershipOfAlertInteractor(alertRepository, alertActionFilter);
  }
}
