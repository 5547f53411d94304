/*
 * Fills the injected fields of CreateAlertActivity from four providers. injectMembers fetches each
 * dependency and assigns it straight to the field, in this order: error logger, view-model
 * factory, Android injector, analytics tracker. The static inject methods let a caller set one
 * field at a time. The fields are written directly rather than through setters, so they must be
 * visible from this package. Injection has to run before the activity reads any of these fields,
 * because until then they hold null.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CreateAlertActivity_MembersInjector implements MembersInjector<CreateAlertActivity> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the DispatchingAndroidInjector<Object> that the activity keeps for injecting objects
   * through the class-keyed factory map.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider;

  public CreateAlertActivity_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.alertsAnalyticTrackerProvider = alertsAnalyticTrackerProvider;
  }

  public static MembersInjector<CreateAlertActivity> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider) {
    return new CreateAlertActivity_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, androidInjectorProvider, alertsAnalyticTrackerProvider);
  }

  @Override
  public void injectMembers(CreateAlertActivity instance) {
    // Each provider is asked once per injectMembers call, so injecting the same activity twice
    // replaces all four fields with what the providers return the second time.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAlertsAnalyticTracker(instance, alertsAnalyticTrackerProvider.get());
  }

  /**
   * This method is static so a component can set a single field without a MembersInjector
   * instance. It overwrites any existing value without checking for null.
   */
  public static void injectErrorEventLogger(CreateAlertActivity instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectViewModelFactory(CreateAlertActivity instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(CreateAlertActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAlertsAnalyticTracker(CreateAlertActivity instance,
      AlertsAnalyticTracker alertsAnalyticTracker) {
    instance.alertsAnalyticTracker = alertsAnalyticTracker;
  }
}
