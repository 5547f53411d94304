/*
 * Builds ScheduleViewModel instances from five providers: initial state, user rights, the geniebar
 * provider, the monthly timeline interactor and the authenticated event publisher. The constructor
 * or create only stores the providers. get resolves all five and passes them to newInstance, which
 * calls the view model's constructor with the arguments in that fixed order.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.schedule.GetMonthlyScheduleTimelineInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can hand out view models without any runtime argument,
 * unlike the override screen's factory, which needs a SavedStateHandle.
 */
public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<ScheduleState> initialStateProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<GetMonthlyScheduleTimelineInteractor> getMonthlyScheduleTimelineInteractorProvider;

  private final Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider;

  public ScheduleViewModel_Factory(Provider<ScheduleState> initialStateProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetMonthlyScheduleTimelineInteractor> getMonthlyScheduleTimelineInteractorProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider) {
    this.initialStateProvider = initialStateProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.geniebarProvider = geniebarProvider;
    this.getMonthlyScheduleTimelineInteractorProvider = getMonthlyScheduleTimelineInteractorProvider;
    this.authenticatedEventPublisherProvider = authenticatedEventPublisherProvider;
  }

  /**
   * Each call resolves every provider again and constructs a new view model, so any caller that
   * wants one instance per screen must keep the result itself. Arguments are evaluated left to
   * right, so if a provider fails, the providers after it are never asked.
   */
  @Override
  public ScheduleViewModel get() {
    return newInstance(initialStateProvider.get(), userRightManagerProvider.get(), geniebarProvider.get(), getMonthlyScheduleTimelineInteractorProvider.get(), authenticatedEventPublisherProvider.get());
  }

  public static ScheduleViewModel_Factory create(
      Provider<ScheduleState> initialStateProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetMonthlyScheduleTimelineInteractor> getMonthlyScheduleTimelineInteractorProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider) {
    return new ScheduleViewModel_Factory(initialStateProvider, userRightManagerProvider, geniebarProvider, getMonthlyScheduleTimelineInteractorProvider, authenticatedEventPublisherProvider);
  }

  /**
   * Static, so a view model can be built from plain objects without providers. The argument order
   * must match the ScheduleViewModel constructor, and reordering that constructor's parameters
   * means changing this call.
   */
  public static ScheduleViewModel newInstance(ScheduleState initialState,
      UserRightManager userRightManager, GeniebarProvider geniebarProvider,
      GetMonthlyScheduleTimelineInteractor getMonthlyScheduleTimelineInteractor,
      AuthenticatedEventPublisher authenticatedEventPublisher) {
    return new ScheduleViewModel(initialState, userRightManager, geniebarProvider, getMonthlyScheduleTimelineInteractor, authenticatedEventPublisher);
  }
}
