/*
 * Fills the two injected fields of AddNoteToAlertDialogFragment, the error event logger and the
 * view-model factory, from two held providers. injectMembers resolves both on each call and writes
 * each value through a static setter that assigns the field directly.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNoteToAlertDialogFragment_MembersInjector implements MembersInjector<AddNoteToAlertDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddNoteToAlertDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddNoteToAlertDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddNoteToAlertDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddNoteToAlertDialogFragment instance) {
    // The logger is set before the factory. Each injection asks the providers again, so nothing is
    // reused between calls.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the field can be set from a plain value without a provider. It writes
   * the fragment's lateinit var directly, which is why that property cannot be private.
   */
  public static void injectErrorEventLogger(AddNoteToAlertDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(AddNoteToAlertDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
