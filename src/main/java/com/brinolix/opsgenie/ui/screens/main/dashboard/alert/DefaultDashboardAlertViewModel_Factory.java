/*
 * Builds DefaultDashboardAlertViewModel objects for Dagger from three providers: an error-message
 * PublishSubject<String>, the alert-data interactor and the dashboard analytics tracker. create
 * stores the providers in a new factory. get pulls one value from each provider and passes them to
 * newInstance, which calls the constructor in that fixed argument order. The factory caches
 * nothing, so whether two view models share a subject or tracker is decided only by what the
 * providers return.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.alert;

import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardAlertDataInteractor;
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DefaultDashboardAlertViewModel_Factory implements Factory<DefaultDashboardAlertViewModel> {
  private final Provider<PublishSubject<String>> errorMessagePublishSubjectProvider;

  private final Provider<GetDashboardAlertDataInteractor> getDashboardAlertDataInteractorProvider;

  private final Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider;

  public DefaultDashboardAlertViewModel_Factory(
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<GetDashboardAlertDataInteractor> getDashboardAlertDataInteractorProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    this.errorMessagePublishSubjectProvider = errorMessagePublishSubjectProvider;
    this.getDashboardAlertDataInteractorProvider = getDashboardAlertDataInteractorProvider;
    this.dashboardAnalyticsTrackerProvider = dashboardAnalyticsTrackerProvider;
  }

  @Override
  public DefaultDashboardAlertViewModel get() {
    // Each call resolves all three providers again and ends in a new constructor call, so repeated
    // get calls return distinct view models.
    return newInstance(errorMessagePublishSubjectProvider.get(), getDashboardAlertDataInteractorProvider.get(), dashboardAnalyticsTrackerProvider.get());
  }

  public static DefaultDashboardAlertViewModel_Factory create(
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<GetDashboardAlertDataInteractor> getDashboardAlertDataInteractorProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    return new DefaultDashboardAlertViewModel_Factory(errorMessagePublishSubjectProvider, getDashboardAlertDataInteractorProvider, dashboardAnalyticsTrackerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model directly, with no
   * providers involved.
   */
  public static DefaultDashboardAlertViewModel newInstance(
      PublishSubject<String> errorMessagePublishSubject,
      GetDashboardAlertDataInteractor getDashboardAlertDataInteractor,
      DashboardAnalyticsTracker dashboardAnalyticsTracker) {
    return new DefaultDashboardAlertViewModel(errorMessagePublishSubject, getDashboardAlertDataInteractor, dashboardAnalyticsTracker);
  }
}
