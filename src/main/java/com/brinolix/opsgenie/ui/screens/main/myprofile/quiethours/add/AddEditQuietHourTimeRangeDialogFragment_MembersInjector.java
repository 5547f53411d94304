/*
 * Sets the error logger on an AddEditQuietHourTimeRangeDialogFragment for Dagger. The injector
 * keeps one provider. injectMembers takes one logger from it and passes it to the static
 * injectErrorEventLogger, which writes the fragment's field directly.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.add;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditQuietHourTimeRangeDialogFragment_MembersInjector implements MembersInjector<AddEditQuietHourTimeRangeDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public AddEditQuietHourTimeRangeDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  public static MembersInjector<AddEditQuietHourTimeRangeDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new AddEditQuietHourTimeRangeDialogFragment_MembersInjector(errorEventLoggerProvider);
  }

  @Override
  public void injectMembers(AddEditQuietHourTimeRangeDialogFragment instance) {
    // The provider is called again on every injectMembers call, so whether two dialogs share one
    // logger depends on how the logger binding is scoped.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
  }

  public static void injectErrorEventLogger(AddEditQuietHourTimeRangeDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }
}
