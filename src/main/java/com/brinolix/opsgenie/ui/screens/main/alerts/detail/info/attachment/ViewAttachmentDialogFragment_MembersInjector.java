/*
 * Fills the errorEventLogger and viewModelFactory fields of a ViewAttachmentDialogFragment. The
 * two providers are kept from construction. injectMembers asks each provider for a value on every
 * call and hands it to a static setter. Code that already holds the values can call those setters
 * on their own.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewAttachmentDialogFragment_MembersInjector implements MembersInjector<ViewAttachmentDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ViewAttachmentDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ViewAttachmentDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ViewAttachmentDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewAttachmentDialogFragment instance) {
    // Both providers are read again on each injection. Injecting the same fragment twice can
    // therefore leave it with different instances, depending on how the providers are scoped.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(ViewAttachmentDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    // This writes the field directly, so errorEventLogger cannot be private in the fragment, and a
    // null value is stored without a check.
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(ViewAttachmentDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
