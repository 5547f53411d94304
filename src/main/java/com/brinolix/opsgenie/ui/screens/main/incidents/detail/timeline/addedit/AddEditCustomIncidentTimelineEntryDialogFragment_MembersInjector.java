/*
 * Fills the injected fields of the add/edit timeline entry dialog fragment. injectMembers takes
 * one value from each of the two providers and writes it straight into the fragment's
 * errorEventLogger and viewModelFactory fields. The static inject methods can also set a single
 * field on their own. Neither field is set until injectMembers or one of these setters runs on the
 * instance.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditCustomIncidentTimelineEntryDialogFragment_MembersInjector implements MembersInjector<AddEditCustomIncidentTimelineEntryDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the providers only; nothing is requested from them until injectMembers.
   */
  public AddEditCustomIncidentTimelineEntryDialogFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddEditCustomIncidentTimelineEntryDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddEditCustomIncidentTimelineEntryDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddEditCustomIncidentTimelineEntryDialogFragment instance) {
    // The logger is set before the view model factory, and each provider is asked once per
    // injection.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(
      AddEditCustomIncidentTimelineEntryDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(
      AddEditCustomIncidentTimelineEntryDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
