/*
 * Sets the ErrorEventLogger and ViewModelFactory fields of an IncidentAssociatedAlertsFragment.
 * The two providers are captured once in the constructor. injectMembers then asks each for a
 * value, the logger first, and hands it to the static setter that writes the matching field.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentAssociatedAlertsFragment_MembersInjector implements MembersInjector<IncidentAssociatedAlertsFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public IncidentAssociatedAlertsFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IncidentAssociatedAlertsFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new IncidentAssociatedAlertsFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IncidentAssociatedAlertsFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(IncidentAssociatedAlertsFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(IncidentAssociatedAlertsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct field write with no check; the field must stay reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
