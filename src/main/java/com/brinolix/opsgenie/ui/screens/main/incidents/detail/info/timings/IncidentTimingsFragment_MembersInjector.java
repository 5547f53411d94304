/*
 * Fills the two injectable fields of an IncidentTimingsFragment. injectMembers takes one
 * ErrorEventLogger and one ViewModelFactory from the providers it was built with and passes each
 * to a static setter. A caller that already holds both objects can call the setters directly and
 * skip the providers.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentTimingsFragment_MembersInjector implements MembersInjector<IncidentTimingsFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Both providers are only stored here. Neither is called until injectMembers runs, so building
   * the injector creates no dependency.
   */
  public IncidentTimingsFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IncidentTimingsFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new IncidentTimingsFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IncidentTimingsFragment instance) {
    // Each call asks each provider once, and the logger is assigned before the view model factory.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(IncidentTimingsFragment instance,
      ErrorEventLogger errorEventLogger) {
    // The field is written directly, so errorEventLogger on the fragment must be visible from this
    // package, which means it cannot be private.
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(IncidentTimingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
