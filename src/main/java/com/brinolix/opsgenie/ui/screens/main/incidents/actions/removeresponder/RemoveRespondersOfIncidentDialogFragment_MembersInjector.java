/*
 * Fills the ErrorEventLogger and ViewModelFactory fields of a
 * RemoveRespondersOfIncidentDialogFragment from two providers captured at construction.
 * injectMembers asks each provider once, the logger first, and hands the result to the matching
 * static setter, which assigns the field directly.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveRespondersOfIncidentDialogFragment_MembersInjector implements MembersInjector<RemoveRespondersOfIncidentDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RemoveRespondersOfIncidentDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RemoveRespondersOfIncidentDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RemoveRespondersOfIncidentDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RemoveRespondersOfIncidentDialogFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(RemoveRespondersOfIncidentDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(RemoveRespondersOfIncidentDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain field write with no null check. The field must remain visible within this package for
    // this line to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
