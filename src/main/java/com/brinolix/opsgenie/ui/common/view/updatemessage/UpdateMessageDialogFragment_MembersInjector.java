/*
 * Fills the two injectable fields of an UpdateMessageDialogFragment, its error event logger and
 * its view model factory, from providers stored when the injector is built. injectMembers asks
 * each provider for a value and passes it to a static setter. Callers that already hold the values
 * can call the static setters directly.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateMessageDialogFragment_MembersInjector implements
    MembersInjector<UpdateMessageDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UpdateMessageDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdateMessageDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UpdateMessageDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateMessageDialogFragment instance) {
    // Each call asks both providers again, and the logger is always set before the view model
    // factory; whether a provider hands back a shared or fresh object depends on its own binding.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(UpdateMessageDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    // The field is written directly, so it must stay non-private and visible from this package, or
    // this assignment stops compiling.
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(UpdateMessageDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
