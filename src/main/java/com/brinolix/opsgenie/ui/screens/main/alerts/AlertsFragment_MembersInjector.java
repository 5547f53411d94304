/*
 * Writes five dependencies into an AlertsFragment's fields for Dagger's members-injection
 * contract. The constructor, or create, stores one Provider per field. injectMembers then calls
 * each provider's get once and hands the result to a matching static method, which assigns the
 * field directly. Those static methods are public, so a component that already holds a value can
 * set one field without building this object. Each assignment touches a different field, so their
 * order does not change the result.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AlertsFragment_MembersInjector implements MembersInjector<AlertsFragment> {
  /**
   * Each Provider is read only inside injectMembers, so no real object is resolved when this
   * injector is built, only when a fragment is injected.
   */
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider;

  public AlertsFragment_MembersInjector(Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.alertsAnalyticTrackerProvider = alertsAnalyticTrackerProvider;
  }

  public static MembersInjector<AlertsFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider) {
    return new AlertsFragment_MembersInjector(errorEventLoggerProvider, userRightManagerProvider, viewModelFactoryProvider, androidInjectorProvider, alertsAnalyticTrackerProvider);
  }

  @Override
  public void injectMembers(AlertsFragment instance) {
    // get runs once per field per injection and nothing here caches results, so whether two
    // fragments share an object depends on how that binding is scoped.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectUserRightManager(instance, userRightManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAlertsAnalyticTracker(instance, alertsAnalyticTrackerProvider.get());
  }

  public static void injectErrorEventLogger(AlertsFragment instance,
      ErrorEventLogger errorEventLogger) {
    // Direct assignment means the fragment field must be visible to this same-package class; a
    // private field would not compile here.
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectUserRightManager(AlertsFragment instance,
      UserRightManager userRightManager) {
    instance.userRightManager = userRightManager;
  }

  public static void injectViewModelFactory(AlertsFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(AlertsFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAlertsAnalyticTracker(AlertsFragment instance,
      AlertsAnalyticTracker alertsAnalyticTracker) {
    instance.alertsAnalyticTracker = alertsAnalyticTracker;
  }
}
