/*
 * Creates DefaultDashboardIncidentViewModel instances for Dagger. The factory stores three
 * providers: an error-message PublishSubject<String>, the incident-data interactor and the
 * dashboard analytics tracker. get resolves all of them on each call and hands them to
 * newInstance, which invokes the constructor in that same order. No value is cached, so any
 * sharing of the subject or tracker between view models comes from how those providers are scoped.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.incident;

import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardIncidentDataInteractor;
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DefaultDashboardIncidentViewModel_Factory implements Factory<DefaultDashboardIncidentViewModel> {
  private final Provider<PublishSubject<String>> errorMessagePublishSubjectProvider;

  private final Provider<GetDashboardIncidentDataInteractor> getDashboardIncidentDataInteractorProvider;

  private final Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider;

  public DefaultDashboardIncidentViewModel_Factory(
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<GetDashboardIncidentDataInteractor> getDashboardIncidentDataInteractorProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    this.errorMessagePublishSubjectProvider = errorMessagePublishSubjectProvider;
    this.getDashboardIncidentDataInteractorProvider = getDashboardIncidentDataInteractorProvider;
    this.dashboardAnalyticsTrackerProvider = dashboardAnalyticsTrackerProvider;
  }

  @Override
  public DefaultDashboardIncidentViewModel get() {
    // Every get yields a new view model; whether its error subject is shared with other view
    // models depends only on what the provider returns.
    return newInstance(errorMessagePublishSubjectProvider.get(), getDashboardIncidentDataInteractorProvider.get(), dashboardAnalyticsTrackerProvider.get());
  }

  public static DefaultDashboardIncidentViewModel_Factory create(
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<GetDashboardIncidentDataInteractor> getDashboardIncidentDataInteractorProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    return new DefaultDashboardIncidentViewModel_Factory(errorMessagePublishSubjectProvider, getDashboardIncidentDataInteractorProvider, dashboardAnalyticsTrackerProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; the argument order
   * must match the view model constructor exactly.
   */
  public static DefaultDashboardIncidentViewModel newInstance(
      PublishSubject<String> errorMessagePublishSubject,
      GetDashboardIncidentDataInteractor getDashboardIncidentDataInteractor,
      DashboardAnalyticsTracker dashboardAnalyticsTracker) {
    return new DefaultDashboardIncidentViewModel(errorMessagePublishSubject, getDashboardIncidentDataInteractor, dashboardAnalyticsTracker);
  }
}
