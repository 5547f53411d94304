/*
 * Sets two fields of an IncidentStatusSendUpdateFragment: its ViewModelFactory and its
 * ErrorEventLogger. injectMembers takes one value from each stored provider and writes it through
 * the matching static inject method.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentStatusSendUpdateFragment_MembersInjector implements MembersInjector<IncidentStatusSendUpdateFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public IncidentStatusSendUpdateFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  public static MembersInjector<IncidentStatusSendUpdateFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new IncidentStatusSendUpdateFragment_MembersInjector(viewModelFactoryProvider, errorEventLoggerProvider);
  }

  @Override
  public void injectMembers(IncidentStatusSendUpdateFragment instance) {
    // The view model factory is assigned before the error logger. If the second provider throws,
    // the fragment is left with only the first field set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
  }

  public static void injectViewModelFactory(IncidentStatusSendUpdateFragment instance,
      ViewModelFactory viewModelFactory) {
    // The field is written directly from this class, so it must stay accessible at package level.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorEventLogger(IncidentStatusSendUpdateFragment instance,
      ErrorEventLogger errorEventLogger) {
    // The logger is written directly into the fragment's field, so that field must also stay
    // accessible at package level.
    instance.errorEventLogger = errorEventLogger;
  }
}
