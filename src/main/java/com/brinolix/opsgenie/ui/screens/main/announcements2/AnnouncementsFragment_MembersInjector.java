/*
 * Injects an ErrorEventLogger and a ViewModelFactory into an AnnouncementsFragment. injectMembers
 * reads each provider once and hands the value to a matching static setter, which assigns the
 * fragment field.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementsFragment_MembersInjector implements MembersInjector<AnnouncementsFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AnnouncementsFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AnnouncementsFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AnnouncementsFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AnnouncementsFragment instance) {
    // The logger is assigned before the view-model factory, so if the factory provider throws, the
    // fragment is left with only its logger set.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(AnnouncementsFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(AnnouncementsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Because the field is assigned directly, it must be visible from this package; making it
    // private breaks this setter.
    instance.viewModelFactory = viewModelFactory;
  }
}
