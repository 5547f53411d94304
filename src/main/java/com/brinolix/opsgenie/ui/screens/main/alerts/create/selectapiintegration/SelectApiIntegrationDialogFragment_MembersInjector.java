/*
 * Writes the error logger and the view-model factory into a SelectApiIntegrationDialogFragment.
 * injectMembers resolves both providers at call time and delegates to the two static setters,
 * which assign the fragment's fields directly. Either setter can also be called on its own to set
 * a single field. Any fragment code that reads these fields works only after injection has run.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectApiIntegrationDialogFragment_MembersInjector implements MembersInjector<SelectApiIntegrationDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SelectApiIntegrationDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectApiIntegrationDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SelectApiIntegrationDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectApiIntegrationDialogFragment instance) {
    // Each provider is asked once per injectMembers call, so injecting the same fragment twice
    // replaces both fields with fresh lookups.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(SelectApiIntegrationDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(SelectApiIntegrationDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
