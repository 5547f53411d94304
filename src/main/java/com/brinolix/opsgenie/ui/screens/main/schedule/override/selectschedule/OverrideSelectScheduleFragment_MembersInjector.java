/*
 * Sets the errorEventLogger and viewModelFactory fields of an OverrideSelectScheduleFragment. The
 * providers are stored at construction and read only when injectMembers runs. injectMembers then
 * routes each value through a public static setter that writes the field directly. The fields
 * therefore need at least package visibility on the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverrideSelectScheduleFragment_MembersInjector implements MembersInjector<OverrideSelectScheduleFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public OverrideSelectScheduleFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OverrideSelectScheduleFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new OverrideSelectScheduleFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OverrideSelectScheduleFragment instance) {
    // One get per provider per call, in a fixed order, logger first and view-model factory second;
    // nothing here remembers the values between injections.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(OverrideSelectScheduleFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(OverrideSelectScheduleFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
