/*
 * Fills the three injected fields of an IncidentStatusFragment: an error logger, a view-model
 * factory and an Android injector. Each field has its own Provider, given through the constructor
 * or create. injectMembers pulls one value from each Provider and hands it to a static setter that
 * writes the field directly. Those setters can also be called one at a time with values supplied
 * by hand.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IncidentStatusFragment_MembersInjector implements MembersInjector<IncidentStatusFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public IncidentStatusFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<IncidentStatusFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new IncidentStatusFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  /**
   * Calls get() on every provider each time a fragment is injected, so whether fragments share
   * instances depends on how those providers are bound. The logger is set first, then the factory,
   * then the injector.
   */
  @Override
  public void injectMembers(IncidentStatusFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectErrorEventLogger(IncidentStatusFragment instance,
      ErrorEventLogger errorEventLogger) {
    // Assigns straight to the field, so that field on the fragment must be visible within this
    // package rather than private.
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(IncidentStatusFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(IncidentStatusFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
