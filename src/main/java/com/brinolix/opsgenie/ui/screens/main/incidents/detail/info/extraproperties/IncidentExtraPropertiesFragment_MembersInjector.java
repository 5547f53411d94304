/*
 * Sets the three injected fields of an IncidentExtraPropertiesFragment: an error logger, a
 * view-model factory and a dispatching Android injector. Each value comes from its own Provider,
 * which the injector keeps from construction. injectMembers takes one value from each provider and
 * passes it to a static setter that writes the fragment field directly. The static setters can
 * also be called alone to set a single field without going through the providers. Because the
 * setters assign the fields from outside the class, those fields cannot be private on the
 * fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IncidentExtraPropertiesFragment_MembersInjector implements MembersInjector<IncidentExtraPropertiesFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the dispatching injector stored on the fragment, which dagger.android uses to find
   * injector factories by class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public IncidentExtraPropertiesFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Returns a new injector over the given providers; nothing is cached, so each call builds a
   * separate instance.
   */
  public static MembersInjector<IncidentExtraPropertiesFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new IncidentExtraPropertiesFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(IncidentExtraPropertiesFragment instance) {
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectErrorEventLogger(IncidentExtraPropertiesFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(IncidentExtraPropertiesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(IncidentExtraPropertiesFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
