/*
 * Builds an AlertDetailNotesViewModel from eight providers. Two of its inputs come from the
 * neighbouring Companion factories: the alert id from ProvideAlertIdFactory and the
 * Observable<Unit> refresh signal from ProvideShouldRefreshFactory. Alongside them it supplies an
 * Observable<Alert>, the alert actions controller, the notes interactor and two analytics
 * trackers. A component calls create() once and then get() per view model. newInstance builds one
 * directly from resolved values without any providers.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertNotesInteractor;
import com.brinolix.opsgenie.domain.model.Alert;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsController;
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class AlertDetailNotesViewModel_Factory implements Factory<AlertDetailNotesViewModel> {
  /**
   * Non-null checked upstream by the Companion factory.
   */
  private final Provider<String> alertIdProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<AlertActionsController> alertActionsControllerProvider;

  private final Provider<GetAlertNotesInteractor> getAlertNotesInteractorProvider;

  /**
   * Bound elsewhere in the component; this factory only passes the stream through.
   */
  private final Provider<Observable<Alert>> alertObservableProvider;

  /**
   * Bound to the Companion's provideShouldRefresh, which derives it from the shared
   * AlertDetailTabType PublishSubject.
   */
  private final Provider<Observable<Unit>> shouldRefreshProvider;

  /**
   * Both trackers are passed in: the detail-screen tracker and the general alerts tracker, two
   * separate bindings.
   */
  private final Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider;

  private final Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider;

  public AlertDetailNotesViewModel_Factory(Provider<String> alertIdProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<AlertActionsController> alertActionsControllerProvider,
      Provider<GetAlertNotesInteractor> getAlertNotesInteractorProvider,
      Provider<Observable<Alert>> alertObservableProvider,
      Provider<Observable<Unit>> shouldRefreshProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider) {
    this.alertIdProvider = alertIdProvider;
    this.geniebarProvider = geniebarProvider;
    this.alertActionsControllerProvider = alertActionsControllerProvider;
    this.getAlertNotesInteractorProvider = getAlertNotesInteractorProvider;
    this.alertObservableProvider = alertObservableProvider;
    this.shouldRefreshProvider = shouldRefreshProvider;
    this.alertDetailAnalyticTrackerProvider = alertDetailAnalyticTrackerProvider;
    this.alertsAnalyticTrackerProvider = alertsAnalyticTrackerProvider;
  }

  @Override
  public AlertDetailNotesViewModel get() {
    // Resolves all eight providers anew on each call, so each get() yields a new view model; the
    // argument order must match newInstance's parameters exactly.
    return newInstance(alertIdProvider.get(), geniebarProvider.get(), alertActionsControllerProvider.get(), getAlertNotesInteractorProvider.get(), alertObservableProvider.get(), shouldRefreshProvider.get(), alertDetailAnalyticTrackerProvider.get(), alertsAnalyticTrackerProvider.get());
  }

  public static AlertDetailNotesViewModel_Factory create(Provider<String> alertIdProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<AlertActionsController> alertActionsControllerProvider,
      Provider<GetAlertNotesInteractor> getAlertNotesInteractorProvider,
      Provider<Observable<Alert>> alertObservableProvider,
      Provider<Observable<Unit>> shouldRefreshProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider) {
    // Stores the providers only; nothing is resolved until get().
    return new AlertDetailNotesViewModel_Factory(alertIdProvider, geniebarProvider, alertActionsControllerProvider, getAlertNotesInteractorProvider, alertObservableProvider, shouldRefreshProvider, alertDetailAnalyticTrackerProvider, alertsAnalyticTrackerProvider);
  }

  public static AlertDetailNotesViewModel newInstance(String alertId,
      GeniebarProvider geniebarProvider, AlertActionsController alertActionsController,
      GetAlertNotesInteractor getAlertNotesInteractor, Observable<Alert> alertObservable,
      Observable<Unit> shouldRefresh, AlertDetailAnalyticTracker alertDetailAnalyticTracker,
      AlertsAnalyticTracker alertsAnalyticTracker) {
    // Hands the values to the constructor unchanged and in the same order, with no checks of its
    // own.
    return new AlertDetailNotesViewModel(alertId, geniebarProvider, alertActionsController, getAlertNotesInteractor, alertObservable, shouldRefresh, alertDetailAnalyticTracker, alertsAnalyticTracker);
  }
}
