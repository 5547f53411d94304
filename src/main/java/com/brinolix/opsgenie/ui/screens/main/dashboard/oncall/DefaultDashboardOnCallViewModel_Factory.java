/*
 * Builds DefaultDashboardOnCallViewModel instances for Dagger from four providers: a
 * LocalUserProvider, an error-message PublishSubject<String>, the on-call data interactor and the
 * dashboard analytics tracker. get reads every provider once per call and passes the values to
 * newInstance in constructor order. create only wraps the providers in a new factory, and nothing
 * is cached between calls, so each get returns a new view model.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.oncall;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardOnCallDataInteractor;
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DefaultDashboardOnCallViewModel_Factory implements Factory<DefaultDashboardOnCallViewModel> {
  /**
   * Despite its name, this field is a Dagger Provider that yields a LocalUserProvider; get must
   * call its get method to obtain the LocalUserProvider itself.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<PublishSubject<String>> errorMessagePublishSubjectProvider;

  private final Provider<GetDashboardOnCallDataInteractor> getDashboardOnCallDataInteractorProvider;

  private final Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider;

  public DefaultDashboardOnCallViewModel_Factory(Provider<LocalUserProvider> localUserProvider,
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<GetDashboardOnCallDataInteractor> getDashboardOnCallDataInteractorProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    this.localUserProvider = localUserProvider;
    this.errorMessagePublishSubjectProvider = errorMessagePublishSubjectProvider;
    this.getDashboardOnCallDataInteractorProvider = getDashboardOnCallDataInteractorProvider;
    this.dashboardAnalyticsTrackerProvider = dashboardAnalyticsTrackerProvider;
  }

  @Override
  public DefaultDashboardOnCallViewModel get() {
    // The local-user dependency comes first here because the constructor takes it first;
    // reordering these arguments would pass values to the wrong parameters.
    return newInstance(localUserProvider.get(), errorMessagePublishSubjectProvider.get(), getDashboardOnCallDataInteractorProvider.get(), dashboardAnalyticsTrackerProvider.get());
  }

  public static DefaultDashboardOnCallViewModel_Factory create(
      Provider<LocalUserProvider> localUserProvider,
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<GetDashboardOnCallDataInteractor> getDashboardOnCallDataInteractorProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    return new DefaultDashboardOnCallViewModel_Factory(localUserProvider, errorMessagePublishSubjectProvider, getDashboardOnCallDataInteractorProvider, dashboardAnalyticsTrackerProvider);
  }

  /**
   * Skips the providers entirely, so a caller holding all four dependencies can build the view
   * model in one call.
   */
  public static DefaultDashboardOnCallViewModel newInstance(LocalUserProvider localUserProvider,
      PublishSubject<String> errorMessagePublishSubject,
      GetDashboardOnCallDataInteractor getDashboardOnCallDataInteractor,
      DashboardAnalyticsTracker dashboardAnalyticsTracker) {
    return new DefaultDashboardOnCallViewModel(localUserProvider, errorMessagePublishSubject, getDashboardOnCallDataInteractor, dashboardAnalyticsTracker);
  }
}
