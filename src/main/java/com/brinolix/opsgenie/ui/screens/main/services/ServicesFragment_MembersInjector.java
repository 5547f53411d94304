/*
 * Sets the errorEventLogger, viewModelFactory and servicesAnalyticsTracker fields of a
 * ServicesFragment, using three providers held since construction. create and the constructor do
 * the same thing, and neither touches a provider. Providers are read only inside injectMembers,
 * which calls each one once and hands the result to the matching static setter.
 */
package com.brinolix.opsgenie.ui.screens.main.services;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.services.analytics.ServicesAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider;

  public ServicesFragment_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.servicesAnalyticsTrackerProvider = servicesAnalyticsTrackerProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<ServicesAnalyticsTracker> servicesAnalyticsTrackerProvider) {
    return new ServicesFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, servicesAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    // Order of assignment is logger, view-model factory, analytics tracker; a get that throws
    // leaves the fields after it unset while the earlier ones keep their new values.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectServicesAnalyticsTracker(instance, servicesAnalyticsTrackerProvider.get());
  }

  public static void injectErrorEventLogger(ServicesFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(ServicesFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly with no check, so a null from the caller is stored as is.
   */
  public static void injectServicesAnalyticsTracker(ServicesFragment instance,
      ServicesAnalyticsTracker servicesAnalyticsTracker) {
    instance.servicesAnalyticsTracker = servicesAnalyticsTracker;
  }
}
