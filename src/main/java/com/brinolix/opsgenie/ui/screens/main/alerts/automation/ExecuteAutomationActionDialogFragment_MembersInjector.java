/*
 * Fills the error event logger and view-model factory fields of
 * ExecuteAutomationActionDialogFragment from two held providers. injectMembers resolves both on
 * each call, logger first, and writes them through static setters that assign the fields directly.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExecuteAutomationActionDialogFragment_MembersInjector implements MembersInjector<ExecuteAutomationActionDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ExecuteAutomationActionDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExecuteAutomationActionDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ExecuteAutomationActionDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExecuteAutomationActionDialogFragment instance) {
    // Each provider is asked again on every injection, so a second injection writes whatever the
    // providers yield then.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the field can be filled with a plain value, bypassing the providers.
   */
  public static void injectErrorEventLogger(ExecuteAutomationActionDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    // A direct field write, so the fragment's field must not be private.
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(ExecuteAutomationActionDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
