/*
 * Dagger factory that assembles a DashboardViewModel from eleven dependencies: an error-message
 * PublishSubject, five child view models for alerts, on-call, incidents, saved searches and
 * transition, the dashboard configuration provider, the authenticated event publisher and flow, a
 * Geniebar provider and an analytics tracker. create only stores the providers. get() asks each
 * provider once, in parameter order, and passes the results to newInstance, which calls the view
 * model constructor directly. The argument order in get(), create and newInstance has to line up
 * with the constructor's parameters.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlow;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher;
import com.brinolix.opsgenie.ui.screens.main.dashboard.alert.DashboardAlertViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.dashboard.incident.DashboardIncidentViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.oncall.DashboardOnCallViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.DashboardSavedSearchesViewModel;
import com.brinolix.opsgenie.ui.screens.main.dashboard.transition.DashboardTransitionViewModel;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Supplies the string subject the view model receives for error messages; whether other
   * dashboard objects see the same subject depends on how that binding is scoped, not on this
   * factory.
   */
  private final Provider<PublishSubject<String>> errorMessagePublishSubjectProvider;

  /**
   * First of five child view model providers; each get() on this factory asks each of them once,
   * so the new dashboard view model receives one instance of each child.
   */
  private final Provider<DashboardAlertViewModel> dashboardAlertViewModelProvider;

  private final Provider<DashboardOnCallViewModel> dashboardOnCallViewModelProvider;

  private final Provider<DashboardIncidentViewModel> dashboardIncidentViewModelProvider;

  private final Provider<DashboardSavedSearchesViewModel> dashboardSavedSearchesViewModelProvider;

  private final Provider<DashboardTransitionViewModel> dashboardTransitionViewModelProvider;

  /**
   * A javax Provider wrapping a DashboardConfigurationProvider: calling get() on it yields the
   * configuration object, not another Provider.
   */
  private final Provider<DashboardConfigurationProvider> dashboardConfigurationProvider;

  /**
   * The publisher and the flow are requested independently at get(); this factory sets up no link
   * between them.
   */
  private final Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider;

  private final Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider;

  /**
   * As with the configuration field, get() on this yields a GeniebarProvider object rather than a
   * Geniebar.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider;

  public DashboardViewModel_Factory(
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<DashboardAlertViewModel> dashboardAlertViewModelProvider,
      Provider<DashboardOnCallViewModel> dashboardOnCallViewModelProvider,
      Provider<DashboardIncidentViewModel> dashboardIncidentViewModelProvider,
      Provider<DashboardSavedSearchesViewModel> dashboardSavedSearchesViewModelProvider,
      Provider<DashboardTransitionViewModel> dashboardTransitionViewModelProvider,
      Provider<DashboardConfigurationProvider> dashboardConfigurationProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    this.errorMessagePublishSubjectProvider = errorMessagePublishSubjectProvider;
    this.dashboardAlertViewModelProvider = dashboardAlertViewModelProvider;
    this.dashboardOnCallViewModelProvider = dashboardOnCallViewModelProvider;
    this.dashboardIncidentViewModelProvider = dashboardIncidentViewModelProvider;
    this.dashboardSavedSearchesViewModelProvider = dashboardSavedSearchesViewModelProvider;
    this.dashboardTransitionViewModelProvider = dashboardTransitionViewModelProvider;
    this.dashboardConfigurationProvider = dashboardConfigurationProvider;
    this.authenticatedEventPublisherProvider = authenticatedEventPublisherProvider;
    this.authenticatedEventFlowProvider = authenticatedEventFlowProvider;
    this.geniebarProvider = geniebarProvider;
    this.dashboardAnalyticsTrackerProvider = dashboardAnalyticsTrackerProvider;
  }

  /**
   * Builds a new view model on every call; arguments are evaluated left to right, so if a provider
   * throws, the later providers are not called and no view model is created.
   */
  @Override
  public DashboardViewModel get() {
    return newInstance(errorMessagePublishSubjectProvider.get(), dashboardAlertViewModelProvider.get(), dashboardOnCallViewModelProvider.get(), dashboardIncidentViewModelProvider.get(), dashboardSavedSearchesViewModelProvider.get(), dashboardTransitionViewModelProvider.get(), dashboardConfigurationProvider.get(), authenticatedEventPublisherProvider.get(), authenticatedEventFlowProvider.get(), geniebarProvider.get(), dashboardAnalyticsTrackerProvider.get());
  }

  /**
   * Only captures the eleven providers and asks none of them, so creating the factory does not
   * touch the graph.
   */
  public static DashboardViewModel_Factory create(
      Provider<PublishSubject<String>> errorMessagePublishSubjectProvider,
      Provider<DashboardAlertViewModel> dashboardAlertViewModelProvider,
      Provider<DashboardOnCallViewModel> dashboardOnCallViewModelProvider,
      Provider<DashboardIncidentViewModel> dashboardIncidentViewModelProvider,
      Provider<DashboardSavedSearchesViewModel> dashboardSavedSearchesViewModelProvider,
      Provider<DashboardTransitionViewModel> dashboardTransitionViewModelProvider,
      Provider<DashboardConfigurationProvider> dashboardConfigurationProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<DashboardAnalyticsTracker> dashboardAnalyticsTrackerProvider) {
    return new DashboardViewModel_Factory(errorMessagePublishSubjectProvider, dashboardAlertViewModelProvider, dashboardOnCallViewModelProvider, dashboardIncidentViewModelProvider, dashboardSavedSearchesViewModelProvider, dashboardTransitionViewModelProvider, dashboardConfigurationProvider, authenticatedEventPublisherProvider, authenticatedEventFlowProvider, geniebarProvider, dashboardAnalyticsTrackerProvider);
  }

  /**
   * Static path for callers that already hold all eleven dependencies; it passes them to the
   * constructor unchanged, with no null checks, unlike the module-method factories that use
   * checkNotNullFromProvides.
   */
  public static DashboardViewModel newInstance(
      PublishSubject<String> errorMessagePublishSubject,
      DashboardAlertViewModel dashboardAlertViewModel,
      DashboardOnCallViewModel dashboardOnCallViewModel,
      DashboardIncidentViewModel dashboardIncidentViewModel,
      DashboardSavedSearchesViewModel dashboardSavedSearchesViewModel,
      DashboardTransitionViewModel dashboardTransitionViewModel,
      DashboardConfigurationProvider dashboardConfigurationProvider,
      AuthenticatedEventPublisher authenticatedEventPublisher,
      AuthenticatedEventFlow authenticatedEventFlow, GeniebarProvider geniebarProvider,
      DashboardAnalyticsTracker dashboardAnalyticsTracker) {
    return new DashboardViewModel(errorMessagePublishSubject, dashboardAlertViewModel, dashboardOnCallViewModel, dashboardIncidentViewModel, dashboardSavedSearchesViewModel, dashboardTransitionViewModel, dashboardConfigurationProvider, authenticatedEventPublisher, authenticatedEventFlow, geniebarProvider, dashboardAnalyticsTracker);
  }
}
