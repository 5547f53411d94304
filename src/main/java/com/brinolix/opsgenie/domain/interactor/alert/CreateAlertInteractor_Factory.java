/*
 * Supplies CreateAlertInteractor from three providers: alert repository, error event logger and
 * alert action filter. get() resolves them in that order and passes them through newInstance to
 * the constructor. create only stores the providers, so nothing is resolved before get().
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAlertInteractor_Factory implements Factory<CreateAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public CreateAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public CreateAlertInteractor get() {
    // Each call resolves all three providers and builds a new interactor; any sharing of the
    // logger or repository comes from their own bindings.
    return newInstance(alertRepositoryProvider.get(), errorEventLoggerProvider.get(), alertActionFilterProvider.get());
  }

  public static CreateAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new CreateAlertInteractor_Factory(alertRepositoryProvider, errorEventLoggerProvider, alertActionFilterProvider);
  }

  /**
   * Argument order matches get(), so adding a dependency means updating the fields, constructor,
   * get(), create and this method together.
   */
  public static CreateAlertInteractor newInstance(AlertRepository alertRepository,
      ErrorEventLogger errorEventLogger, AlertActionFilter alertActionFilter) {
    return new CreateAlertInteractor(alertRepository, errorEventLogger, alertActionFilter);
  }
}
