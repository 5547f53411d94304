/*
 * Injects two fields into a MuteDialogFragment, an ErrorEventLogger and a
 * SavedStateViewModelFactory, each taken from its own Provider supplied at construction.
 * injectMembers fetches both values and routes them through the static setters, which can also be
 * called one at a time with ready-made values.
 */
package com.brinolix.opsgenie.ui.screens.main.mute;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MuteDialogFragment_MembersInjector implements MembersInjector<MuteDialogFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public MuteDialogFragment_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MuteDialogFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new MuteDialogFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MuteDialogFragment instance) {
    // The logger is fetched and assigned before the view model factory is requested, so if the
    // second provider throws, the fragment is left with only its logger set.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(MuteDialogFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(MuteDialogFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
