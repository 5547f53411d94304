/*
 * Fills the two injected fields of ExtraPropertiesDialogFragment, the error logger and the
 * view-model factory. injectMembers reads each provider once and writes the values straight into
 * the fragment's fields through the static inject methods, so those fields cannot be private. The
 * fragment must be injected before it first uses either field.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtraPropertiesDialogFragment_MembersInjector implements MembersInjector<ExtraPropertiesDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ExtraPropertiesDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExtraPropertiesDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ExtraPropertiesDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExtraPropertiesDialogFragment instance) {
    // The logger is set first, then the factory. Neither write depends on the other, so the order
    // only decides which provider's failure would surface first.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(ExtraPropertiesDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(ExtraPropertiesDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
