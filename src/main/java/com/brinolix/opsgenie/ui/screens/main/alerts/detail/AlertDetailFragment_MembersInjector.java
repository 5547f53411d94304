/*
 * Sets three fields of an AlertDetailFragment: an error logger, a dispatching Android injector for
 * objects nested under the fragment, and a saved-state view-model factory. The injector keeps one
 * provider per field from construction and reads nothing else. injectMembers asks each provider
 * for a value on every call and passes it to the matching static setter, so the fragment receives
 * whatever that provider returns at that moment. The setters assign the fragment's fields
 * directly, so those fields must not be private.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AlertDetailFragment_MembersInjector implements MembersInjector<AlertDetailFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public AlertDetailFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlertDetailFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new AlertDetailFragment_MembersInjector(errorEventLoggerProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Providers are read in a fixed order (logger, Android injector, view-model factory), one get()
   * each per fragment. An unscoped provider therefore builds fresh objects for every injected
   * fragment.
   */
  @Override
  public void injectMembers(AlertDetailFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorEventLogger(AlertDetailFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectAndroidInjector(AlertDetailFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(AlertDetailFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
