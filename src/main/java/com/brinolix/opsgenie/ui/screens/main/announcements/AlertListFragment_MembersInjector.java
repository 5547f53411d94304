/*
 * Fills in two fields of an AlertListFragment from Dagger providers. injectMembers reads a
 * SavedStateViewModelFactory and an AlertsAnalyticTracker and writes each through its own static
 * setter. Those setters let other code inject a single field with a value it already has.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertListFragment_MembersInjector implements MembersInjector<AlertListFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider;

  public AlertListFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertsAnalyticTrackerProvider = alertsAnalyticTrackerProvider;
  }

  public static MembersInjector<AlertListFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider) {
    return new AlertListFragment_MembersInjector(viewModelFactoryProvider, alertsAnalyticTrackerProvider);
  }

  @Override
  public void injectMembers(AlertListFragment instance) {
    // Both assignments are plain field writes, so neither depends on the other, and each provider
    // is read once per injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlertsAnalyticTracker(instance, alertsAnalyticTrackerProvider.get());
  }

  public static void injectViewModelFactory(AlertListFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAlertsAnalyticTracker(AlertListFragment instance,
      AlertsAnalyticTracker alertsAnalyticTracker) {
    // Writes the field directly, so the field on AlertListFragment must stay visible from this
    // package for this to compile.
    instance.alertsAnalyticTracker = alertsAnalyticTracker;
  }
}
