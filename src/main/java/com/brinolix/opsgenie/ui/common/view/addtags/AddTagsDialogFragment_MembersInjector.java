/*
 * Fills the viewModelFactory and errorEventLogger fields of an AddTagsDialogFragment that already
 * exists. Each field's provider is stored at construction and asked only when injectMembers runs.
 * injectMembers then passes the results to the two static inject methods in turn, and each of
 * those assigns directly to a field that must be reachable from this package.
 */
package com.brinolix.opsgenie.ui.common.view.addtags;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTagsDialogFragment_MembersInjector implements MembersInjector<AddTagsDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public AddTagsDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  public static MembersInjector<AddTagsDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new AddTagsDialogFragment_MembersInjector(viewModelFactoryProvider, errorEventLoggerProvider);
  }

  @Override
  public void injectMembers(AddTagsDialogFragment instance) {
    // The view model factory is set before the logger, so if the logger's provider throws, the
    // factory stays set. A second call replaces both fields with whatever the providers return at
    // that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
  }

  public static void injectViewModelFactory(AddTagsDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    // There is no null check; the fragment keeps whatever value it is given.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorEventLogger(AddTagsDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }
}
