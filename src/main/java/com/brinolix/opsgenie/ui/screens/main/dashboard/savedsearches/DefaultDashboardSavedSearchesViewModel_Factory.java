/*
 * Produces DefaultDashboardSavedSearchesViewModel instances for Dagger from three providers: an
 * error-message PublishSubject<String>, the dashboard saved-searches interactor and the dashboard
 * analytics tracker. create stores the providers in a new factory. get resolves each provider on
 * every call and forwards the results to newInstance, which calls the constructor. Because the
 * factory keeps no instances, each get returns a new view model.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches;

import com.brinolix.opsgenie.domain.interactor.savedsearch.GetDashboardSavedSearchesInteractor;
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DefaultDashboardSavedSearchesViewModel_Factory implements Factory<DefaultDashboardSavedSearchesViewModel> {
  private final Provider<PublishSubject<String>> errorMessagePublishSubjectProvider;

  private final Provider<GetDashboardSavedSearchesInteractor> getDashboardSavedSearchesInteractorProvider;

  private final Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider;

  public DefaultDashboardSavedSearchesViewModel_Factory(
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<GetDashboardSavedSearchesInteractor> getDashboardSavedSearchesInteractorProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    this.errorMessagePublishSubjectProvider = errorMessagePublishSubjectProvider;
    this.getDashboardSavedSearchesInteractorProvider = getDashboardSavedSearchesInteractorProvider;
    this.dashboardAnalyticsTrackerProvider = dashboardAnalyticsTrackerProvider;
  }

  @Override
  public DefaultDashboardSavedSearchesViewModel get() {
    // Dependencies are resolved in constructor order, subject, interactor, tracker, and a failure
    // in any provider stops the view model from being built.
    return newInstance(errorMessagePublishSubjectProvider.get(), getDashboardSavedSearchesInteractorProvider.get(), dashboardAnalyticsTrackerProvider.get());
  }

  public static DefaultDashboardSavedSearchesViewModel_Factory create(
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<GetDashboardSavedSearchesInteractor> getDashboardSavedSearchesInteractorProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    return new DefaultDashboardSavedSearchesViewModel_Factory(errorMessagePublishSubjectProvider, getDashboardSavedSearchesInteractorProvider, dashboardAnalyticsTrackerProvider);
  }

  /**
   * Bypasses the providers and constructs the view model directly; useful where the three
   * dependencies are already at hand.
   */
  public static DefaultDashboardSavedSearchesViewModel newInstance(
      PublishSubject<String> errorMessagePublishSubject,
      GetDashboardSavedSearchesInteractor getDashboardSavedSearchesInteractor,
      DashboardAnalyticsTracker dashboardAnalyticsTracker) {
    return new DefaultDashboardSavedSearchesViewModel(errorMessagePublishSubject, getDashboardSavedSearchesInteractor, dashboardAnalyticsTracker);
  }
}
