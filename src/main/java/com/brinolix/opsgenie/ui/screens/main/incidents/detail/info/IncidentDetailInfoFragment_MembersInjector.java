/*
 * Fills four injected fields of an IncidentDetailInfoFragment: an error event logger, a resource
 * provider, a view-model factory and a Dagger DispatchingAndroidInjector. An instance keeps one
 * Provider per field from construction. On each injectMembers call it asks every provider for a
 * value and writes that value straight into the fragment. The static inject methods perform the
 * same single-field writes, so a caller can set one dependency without building the injector.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IncidentDetailInfoFragment_MembersInjector implements MembersInjector<IncidentDetailInfoFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public IncidentDetailInfoFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.resourceProvider = resourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Same as calling the constructor. The providers are stored as given with no null check here, so
   * a null provider fails only later, when injectMembers calls get() on it.
   */
  public static MembersInjector<IncidentDetailInfoFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new IncidentDetailInfoFragment_MembersInjector(
        errorEventLoggerProvider, resourceProvider, viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(IncidentDetailInfoFragment instance) {
    // Values are fetched only now, not when the injector is built, and they are written in this
    // fixed order. If a later provider throws, the fields set before it stay set on the fragment.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectErrorEventLogger(IncidentDetailInfoFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectResourceProvider(IncidentDetailInfoFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectViewModelFactory(IncidentDetailInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(IncidentDetailInfoFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
