/*
 * Fills the injectable fields of a SelectRecipientDialogFragment from two providers, an error
 * logger and a view-model factory. create wraps the providers, and injectMembers resolves both and
 * writes them into the fragment's fields. The static inject methods set one field each. Unlike the
 * add-forwarding dialog's injector, this one sets no dispatching child injector.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRecipientDialogFragment_MembersInjector implements MembersInjector<SelectRecipientDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SelectRecipientDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectRecipientDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SelectRecipientDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  /**
   * Resolves the logger before the view-model factory on each call, so a failure in the logger
   * provider leaves the factory field untouched.
   */
  @Override
  public void injectMembers(SelectRecipientDialogFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(SelectRecipientDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(SelectRecipientDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
