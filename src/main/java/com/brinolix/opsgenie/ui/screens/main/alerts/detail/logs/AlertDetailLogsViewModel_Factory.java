/*
 * Builds an AlertDetailLogsViewModel from six providers. The alert id and initial state come from
 * the Companion factories beside it, and the rest are the Geniebar provider, the logs interactor,
 * the analytics tracker and a PublishSubject of AlertDetailTabType. A component uses create() to
 * get this factory and calls get() for each view model. newInstance builds one straight from ready
 * values, with no providers involved.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertLogsInteractor;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class AlertDetailLogsViewModel_Factory implements Factory<AlertDetailLogsViewModel> {
  /**
   * This is bound to the Companion's provideAlertId, which is non-null checked before it reaches
   * this factory.
   */
  private final Provider<String> alertIdProvider;

  /**
   * Each get() takes a state from this provider, so a fresh starting state per view model depends
   * on how that binding is scoped.
   */
  private final Provider<AlertDetailLogsState> initialStateProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<GetAlertLogsInteractor> getAlertLogsInteractorProvider;

  private final Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider;

  /**
   * Same subject type the notes module turns into its refresh signal, so both tabs can draw from
   * one binding if the component supplies a single subject.
   */
  private final Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider;

  public AlertDetailLogsViewModel_Factory(Provider<String> alertIdProvider,
      Provider<AlertDetailLogsState> initialStateProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetAlertLogsInteractor> getAlertLogsInteractorProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider,
      Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider) {
    this.alertIdProvider = alertIdProvider;
    this.initialStateProvider = initialStateProvider;
    this.geniebarProvider = geniebarProvider;
    this.getAlertLogsInteractorProvider = getAlertLogsInteractorProvider;
    this.alertDetailAnalyticTrackerProvider = alertDetailAnalyticTrackerProvider;
    this.refreshDataPublishSubjectProvider = refreshDataPublishSubjectProvider;
  }

  @Override
  public AlertDetailLogsViewModel get() {
    // Every provider is resolved anew on each call, so each get() returns a new view model; the
    // argument order must match newInstance and the constructor.
    return newInstance(alertIdProvider.get(), initialStateProvider.get(), geniebarProvider.get(), getAlertLogsInteractorProvider.get(), alertDetailAnalyticTrackerProvider.get(), refreshDataPublishSubjectProvider.get());
  }

  public static AlertDetailLogsViewModel_Factory create(Provider<String> alertIdProvider,
      Provider<AlertDetailLogsState> initialStateProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetAlertLogsInteractor> getAlertLogsInteractorProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider,
      Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider) {
    // Only stores the providers; none is resolved until get() runs.
    return new AlertDetailLogsViewModel_Factory(alertIdProvider, initialStateProvider, geniebarProvider, getAlertLogsInteractorProvider, alertDetailAnalyticTrackerProvider, refreshDataPublishSubjectProvider);
  }

  public static AlertDetailLogsViewModel newInstance(String alertId,
      AlertDetailLogsState initialState, GeniebarProvider geniebarProvider,
      GetAlertLogsInteractor getAlertLogsInteractor,
      AlertDetailAnalyticTracker alertDetailAnalyticTracker,
      PublishSubject<AlertDetailTabType> refreshDataPublishSubject) {
    // Passes the values through unchanged and in the same order.
    return new AlertDetailLogsViewModel(alertId, initialState, geniebarProvider, getAlertLogsInteractor, alertDetailAnalyticTracker, refreshDataPublishSubject);
  }
}
