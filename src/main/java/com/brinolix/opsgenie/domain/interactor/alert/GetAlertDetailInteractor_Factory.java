/*
 * Builds a GetAlertDetailInteractor from three inputs: an AlertRepository, a SecurityRepository
 * and an AlertActionFilter. get() resolves the three providers in that order and passes them to
 * newInstance, which calls the constructor, so each call yields a new interactor. It is the only
 * interactor factory here that takes both a SecurityRepository and an AlertActionFilter.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.repository.SecurityRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertDetailInteractor_Factory implements Factory<GetAlertDetailInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  /**
   * Stores the providers only; no repository or filter is created until get().
   */
  public GetAlertDetailInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public GetAlertDetailInteractor get() {
    return newInstance(alertRepositoryProvider.get(), securityRepositoryProvider.get(), alertActionFilterProvider.get());
  }

  public static GetAlertDetailInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new GetAlertDetailInteractor_Factory(alertRepositoryProvider, securityRepositoryProvider, alertActionFilterProvider);
  }

  public static GetAlertDetailInteractor newInstance(AlertRepository alertRepository,
      SecurityRepository securityRepository, AlertActionFilter alertActionFilter) {
    // Direct constructor call for callers that already hold all three objects.
    return new GetAlertDetailInteractor(alertRepository, securityRepository, alertActionFilter);
  }
}
