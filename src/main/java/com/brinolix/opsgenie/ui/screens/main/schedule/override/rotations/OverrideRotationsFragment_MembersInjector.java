/*
 * Sets the errorEventLogger and viewModelFactory fields of an OverrideRotationsFragment from two
 * providers. injectMembers takes one value from each provider per call and passes it to the static
 * setters, which can also be called on their own to set a single field. Because the setters assign
 * the fields directly from another class, those fields cannot be private.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverrideRotationsFragment_MembersInjector implements MembersInjector<OverrideRotationsFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public OverrideRotationsFragment_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OverrideRotationsFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new OverrideRotationsFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OverrideRotationsFragment instance) {
    // Both providers are asked again on every injection, so a provider that builds fresh objects
    // gives each fragment instance its own; the logger is set before the factory.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(OverrideRotationsFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(OverrideRotationsFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
