/*
 * Fills two fields of a NotificationRulesFragment, the error logger and the view-model factory,
 * each from its own provider. injectMembers fetches both values and passes them to static setters
 * that assign the fields directly. A caller can also use either setter on its own to set just one
 * field.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationRulesFragment_MembersInjector implements MembersInjector<NotificationRulesFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NotificationRulesFragment_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationRulesFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NotificationRulesFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationRulesFragment instance) {
    // Order matters on failure: the logger is fetched and assigned first, so if the view-model
    // factory provider throws, the fragment keeps its logger but its viewModelFactory stays unset.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(NotificationRulesFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(NotificationRulesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
