/*
 * Builds IncidentsViewModel instances that need a SavedStateHandle in addition to fourteen
 * injected dependencies. The factory keeps one Provider per dependency. get takes the handle from
 * its caller, resolves each provider and passes everything to newInstance, which calls the view
 * model constructor. The class implements no factory interface, and its get takes an argument. The
 * handle is therefore supplied by whoever creates the view model, not by the dependency graph.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import android.content.pm.PackageManager;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.incident.GetAllIncidentTemplatesInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentListInteractor;
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentsFromSavedSearchInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlow;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.IncidentActionsController;
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker;

import javax.inject.Provider;

public final class IncidentsViewModel_Factory {
  /**
   * The providers are stored unresolved and all fourteen are resolved again on each get call. With
   * unscoped bindings, every new view model receives its own instances.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<IncidentActionsController> incidentActionsControllerProvider;

  private final Provider<GetIncidentListInteractor> getIncidentListInteractorProvider;

  private final Provider<GetIncidentsFromSavedSearchInteractor> getIncidentsFromSavedSearchInteractorProvider;

  private final Provider<GetSavedSearchesInteractor> getIncidentSavedSearchesInteractorProvider;

  private final Provider<GetAllIncidentTemplatesInteractor> getIncidentTemplatesInteractorProvider;

  private final Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider;

  private final Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider;

  private final Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider;

  /**
   * The provider yields a GeniebarProvider object, which newInstance passes on unchanged.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<TransitionConfigProvider> transitionConfigProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  /**
   * Stores the providers only, so nothing is resolved until get is called. Constructing the
   * factory cannot fail because of a dependency.
   */
  public IncidentsViewModel_Factory(Provider<LocalUserProvider> localUserProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<IncidentActionsController> incidentActionsControllerProvider,
      Provider<GetIncidentListInteractor> getIncidentListInteractorProvider,
      Provider<GetIncidentsFromSavedSearchInteractor> getIncidentsFromSavedSearchInteractorProvider,
      Provider<GetSavedSearchesInteractor> getIncidentSavedSearchesInteractorProvider,
      Provider<GetAllIncidentTemplatesInteractor> getIncidentTemplatesInteractorProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider,
      Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    this.localUserProvider = localUserProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.incidentActionsControllerProvider = incidentActionsControllerProvider;
    this.getIncidentListInteractorProvider = getIncidentListInteractorProvider;
    this.getIncidentsFromSavedSearchInteractorProvider = getIncidentsFromSavedSearchInteractorProvider;
    this.getIncidentSavedSearchesInteractorProvider = getIncidentSavedSearchesInteractorProvider;
    this.getIncidentTemplatesInteractorProvider = getIncidentTemplatesInteractorProvider;
    this.incidentsAnalyticsTrackerProvider = incidentsAnalyticsTrackerProvider;
    this.authenticatedEventFlowProvider = authenticatedEventFlowProvider;
    this.authenticatedEventPublisherProvider = authenticatedEventPublisherProvider;
    this.geniebarProvider = geniebarProvider;
    this.transitionConfigProvider = transitionConfigProvider;
    this.migrationConfigProvider = migrationConfigProvider;
  }

  /**
   * savedState is the only argument not drawn from a provider. It goes in fourth position, between
   * the user right manager and the incident actions controller, matching the constructor's
   * parameter order. Java evaluates arguments left to right, so providers are resolved in listed
   * order. If one throws, the later ones are not resolved and no view model is built.
   */
  public IncidentsViewModel get(SavedStateHandle savedState) {
    return newInstance(localUserProvider.get(), packageManagerProvider.get(), userRightManagerProvider.get(), savedState, incidentActionsControllerProvider.get(), getIncidentListInteractorProvider.get(), getIncidentsFromSavedSearchInteractorProvider.get(), getIncidentSavedSearchesInteractorProvider.get(), getIncidentTemplatesInteractorProvider.get(), incidentsAnalyticsTrackerProvider.get(), authenticatedEventFlowProvider.get(), authenticatedEventPublisherProvider.get(), geniebarProvider.get(), transitionConfigProvider.get(), migrationConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor. All fourteen provider types differ, so a wrong argument
   * order is a compile error rather than a silent miswiring.
   */
  public static IncidentsViewModel_Factory create(Provider<LocalUserProvider> localUserProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<IncidentActionsController> incidentActionsControllerProvider,
      Provider<GetIncidentListInteractor> getIncidentListInteractorProvider,
      Provider<GetIncidentsFromSavedSearchInteractor> getIncidentsFromSavedSearchInteractorProvider,
      Provider<GetSavedSearchesInteractor> getIncidentSavedSearchesInteractorProvider,
      Provider<GetAllIncidentTemplatesInteractor> getIncidentTemplatesInteractorProvider,
      Provider<IncidentsAnalyticsTracker> incidentsAnalyticsTrackerProvider,
      Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    return new IncidentsViewModel_Factory(localUserProvider, packageManagerProvider, userRightManagerProvider, incidentActionsControllerProvider, getIncidentListInteractorProvider, getIncidentsFromSavedSearchInteractorProvider, getIncidentSavedSearchesInteractorProvider, getIncidentTemplatesInteractorProvider, incidentsAnalyticsTrackerProvider, authenticatedEventFlowProvider, authenticatedEventPublisherProvider, geniebarProvider, transitionConfigProvider, migrationConfigProvider);
  }

  /**
   * Builds the view model from already resolved values and bypasses the providers entirely.
   * Callers holding the dependencies can use it without a factory instance.
   */
  public static IncidentsViewModel newInstance(LocalUserProvider localUserProvider,
      PackageManager packageManager, UserRightManager userRightManager,
      SavedStateHandle savedState, IncidentActionsController incidentActionsController,
      GetIncidentListInteractor getIncidentListInteractor,
      GetIncidentsFromSavedSearchInteractor getIncidentsFromSavedSearchInteractor,
      GetSavedSearchesInteractor getIncidentSavedSearchesInteractor,
      GetAllIncidentTemplatesInteractor getIncidentTemplatesInteractor,
      IncidentsAnalyticsTracker incidentsAnalyticsTracker,
      AuthenticatedEventFlow authenticatedEventFlow,
      AuthenticatedEventPublisher authenticatedEventPublisher, GeniebarProvider geniebarProvider,
      TransitionConfigProvider transitionConfigProvider,
      MigrationConfigProvider migrationConfigProvider) {
    // No argument is null-checked here, so any null reaches the IncidentsViewModel constructor as
    // given.
    return new IncidentsViewModel(localUserProvider, packageManager, userRightManager, savedState, incidentActionsController, getIncidentListInteractor, getIncidentsFromSavedSearchInteractor, getIncidentSavedSearchesInteractor, getIncidentTemplatesInteractor, incidentsAnalyticsTracker, authenticatedEventFlow, authenticatedEventPublisher, geniebarProvider, transitionConfigProvider, migrationConfigProvider);
  }
}
