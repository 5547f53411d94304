/*
 * Sets the injectable fields of a SwitchAccountActivity after the activity exists, because Android
 * creates activities itself and constructor injection cannot be used there. injectMembers takes
 * one value from each of the three held providers. It hands each value to a static setter that
 * writes the matching field directly, so those fields must not be private. The static setters can
 * also be called alone to set a single field.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SwitchAccountActivity_MembersInjector implements MembersInjector<SwitchAccountActivity> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public SwitchAccountActivity_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<SwitchAccountActivity> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new SwitchAccountActivity_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(SwitchAccountActivity instance) {
    // The fields are set in a fixed order: error logger, then view-model factory, then Android
    // injector. Each provider is asked once per call, so whether two activities share an instance
    // depends on how that provider is bound.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectErrorEventLogger(SwitchAccountActivity instance,
      ErrorEventLogger errorEventLogger) {
    // This is a plain field write with no null check, so a null from the provider is stored as it
    // is.
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(SwitchAccountActivity instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(SwitchAccountActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
