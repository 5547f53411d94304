/*
 * Supplies AddResponderToAlertInteractor from four providers: alert repository, resource provider,
 * error event logger and alert action filter. get() resolves all four in that order and hands them
 * to newInstance, which passes them to the constructor in the same order. create only stores the
 * providers and resolves nothing.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.domain.util.AlertActionFilter;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddResponderToAlertInteractor_Factory implements Factory<AddResponderToAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  /**
   * Provider of the ResourceProvider; named without the usual suffix, but it is still a Provider
   * and is resolved in get().
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<AlertActionFilter> alertActionFilterProvider;

  public AddResponderToAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.alertActionFilterProvider = alertActionFilterProvider;
  }

  @Override
  public AddResponderToAlertInteractor get() {
    // Each call resolves all four providers and builds a new interactor; the factory keeps no
    // instance between calls.
    return newInstance(alertRepositoryProvider.get(), resourceProvider.get(), errorEventLoggerProvider.get(), alertActionFilterProvider.get());
  }

  public static AddResponderToAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AlertActionFilter> alertActionFilterProvider) {
    return new AddResponderToAlertInteractor_Factory(alertRepositoryProvider, resourceProvider, errorEventLoggerProvider, alertActionFilterProvider);
  }

  /**
   * Constructor arguments follow the same order as the get() call, so adding or reordering a
   * dependency means changing both places together.
   */
  public static AddResponderToAlertInteractor newInstance(AlertRepository alertRepository,
      ResourceProvider resourceProvider, ErrorEventLogger errorEventLogger,
      AlertActionFilter alertActionFilter) {
    return new AddResponderToAlertInteractor(alertRepository, resourceProvider, errorEventLogger, alertActionFilter);
  }
}
