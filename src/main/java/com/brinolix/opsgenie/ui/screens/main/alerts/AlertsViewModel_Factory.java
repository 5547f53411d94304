/*
 * Builds AlertsViewModel instances from fifteen dependencies taken from the graph plus a
 * SavedStateHandle given by the caller. The constructor, or create, stores one Provider per
 * dependency. get(savedState) resolves every provider and passes the values, with the handle, to
 * newInstance, which calls the AlertsViewModel constructor. Because the handle is an argument
 * rather than a provider, this class does not implement Dagger's Factory interface, and only code
 * that already holds a handle can call it. Nothing is cached, so every get call produces a new
 * view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import android.content.pm.PackageManager;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.ConfirmAllActionForAlertInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertListInteractor;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertsInSavedSearchInteractor;
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlow;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider;
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsController;
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker;

import javax.inject.Provider;

public final class AlertsViewModel_Factory {
  /**
   * Read on each get, so every view model receives whatever AlertsState the binding returns at
   * that moment.
   */
  private final Provider<AlertsState> initialStateProvider;

  /**
   * The dependency type is itself LocalUserProvider, so this field is a Provider that wraps that
   * type, not a provider suffix on another type.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  /**
   * UserRightManager is also written into AlertsFragment by the members injector in this package;
   * the two get their objects from separate get calls.
   */
  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<AlertActionsController> alertActionsControllerProvider;

  private final Provider<GetAlertListInteractor> getAlertListInteractorProvider;

  private final Provider<CheckAllActionInteractor> checkAllActionInteractorProvider;

  private final Provider<ConfirmAllActionForAlertInteractor> confirmAllActionForAlertInteractorProvider;

  private final Provider<GetAlertsInSavedSearchInteractor> getAlertsInSavedSearchInteractorProvider;

  private final Provider<GetSavedSearchesInteractor> getAlertSavedSearchesInteractorProvider;

  /**
   * AlertsAnalyticTracker is likewise also injected into AlertsFragment, through a separate
   * provider call.
   */
  private final Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider;

  private final Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider;

  /**
   * As with localUserProvider, the name matches the dependency type GeniebarProvider; the field
   * holds a Provider of that type.
   */
  private final Provider<GeniebarProvider> geniebarProvider;

  /**
   * This package also has a PackageManager factory that takes an AlertsFragment; this field sees
   * only the Provider, not which binding backs it.
   */
  private final Provider<PackageManager> packageManagerProvider;

  /**
   * TransitionConfigProvider and MigrationConfigProvider fields are also named after their types;
   * each wraps one dependency whose type ends in Provider.
   */
  private final Provider<TransitionConfigProvider> transitionConfigProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  /**
   * Only stores the providers; constructing this object never calls any of them.
   */
  public AlertsViewModel_Factory(Provider<AlertsState> initialStateProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<AlertActionsController> alertActionsControllerProvider,
      Provider<GetAlertListInteractor> getAlertListInteractorProvider,
      Provider<CheckAllActionInteractor> checkAllActionInteractorProvider,
      Provider<ConfirmAllActionForAlertInteractor> confirmAllActionForAlertInteractorProvider,
      Provider<GetAlertsInSavedSearchInteractor> getAlertsInSavedSearchInteractorProvider,
      Provider<GetSavedSearchesInteractor> getAlertSavedSearchesInteractorProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider,
      Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    this.initialStateProvider = initialStateProvider;
    this.localUserProvider = localUserProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.alertActionsControllerProvider = alertActionsControllerProvider;
    this.getAlertListInteractorProvider = getAlertListInteractorProvider;
    this.checkAllActionInteractorProvider = checkAllActionInteractorProvider;
    this.confirmAllActionForAlertInteractorProvider = confirmAllActionForAlertInteractorProvider;
    this.getAlertsInSavedSearchInteractorProvider = getAlertsInSavedSearchInteractorProvider;
    this.getAlertSavedSearchesInteractorProvider = getAlertSavedSearchesInteractorProvider;
    this.alertsAnalyticTrackerProvider = alertsAnalyticTrackerProvider;
    this.authenticatedEventFlowProvider = authenticatedEventFlowProvider;
    this.geniebarProvider = geniebarProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.transitionConfigProvider = transitionConfigProvider;
    this.migrationConfigProvider = migrationConfigProvider;
  }

  /**
   * Each call runs every provider's get in argument order, left to right, and builds a fresh view
   * model; a provider that throws stops creation before the constructor runs. savedState goes
   * fourth, between userRightManager and alertActionsController, to match the AlertsViewModel
   * constructor rather than the field order here.
   */
  public AlertsViewModel get(SavedStateHandle savedState) {
    return newInstance(initialStateProvider.get(), localUserProvider.get(), userRightManagerProvider.get(), savedState, alertActionsControllerProvider.get(), getAlertListInteractorProvider.get(), checkAllActionInteractorProvider.get(), confirmAllActionForAlertInteractorProvider.get(), getAlertsInSavedSearchInteractorProvider.get(), getAlertSavedSearchesInteractorProvider.get(), alertsAnalyticTrackerProvider.get(), authenticatedEventFlowProvider.get(), geniebarProvider.get(), packageManagerProvider.get(), transitionConfigProvider.get(), migrationConfigProvider.get());
  }

  /**
   * Returns a new factory on each call; callers that want one shared factory must keep the
   * returned object themselves.
   */
  public static AlertsViewModel_Factory create(Provider<AlertsState> initialStateProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<AlertActionsController> alertActionsControllerProvider,
      Provider<GetAlertListInteractor> getAlertListInteractorProvider,
      Provider<CheckAllActionInteractor> checkAllActionInteractorProvider,
      Provider<ConfirmAllActionForAlertInteractor> confirmAllActionForAlertInteractorProvider,
      Provider<GetAlertsInSavedSearchInteractor> getAlertsInSavedSearchInteractorProvider,
      Provider<GetSavedSearchesInteractor> getAlertSavedSearchesInteractorProvider,
      Provider<AlertsAnalyticTracker> alertsAnalyticTrackerProvider,
      Provider<AuthenticatedEventFlow> authenticatedEventFlowProvider,
      Provider<GeniebarProvider> geniebarProvider, Provider<PackageManager> packageManagerProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    return new AlertsViewModel_Factory(initialStateProvider, localUserProvider, userRightManagerProvider, alertActionsControllerProvider, getAlertListInteractorProvider, checkAllActionInteractorProvider, confirmAllActionForAlertInteractorProvider, getAlertsInSavedSearchInteractorProvider, getAlertSavedSearchesInteractorProvider, alertsAnalyticTrackerProvider, authenticatedEventFlowProvider, geniebarProvider, packageManagerProvider, transitionConfigProvider, migrationConfigProvider);
  }

  /**
   * Takes values that are already resolved, so code that holds the dependencies can build a view
   * model without providers. Arguments pass straight to the AlertsViewModel constructor in the
   * same order; a new constructor parameter there needs a matching parameter here, an argument in
   * get and, unless the caller supplies it, a provider field.
   */
  public static AlertsViewModel newInstance(AlertsState initialState,
      LocalUserProvider localUserProvider, UserRightManager userRightManager,
      SavedStateHandle savedState, AlertActionsController alertActionsController,
      GetAlertListInteractor getAlertListInteractor,
      CheckAllActionInteractor checkAllActionInteractor,
      ConfirmAllActionForAlertInteractor confirmAllActionForAlertInteractor,
      GetAlertsInSavedSearchInteractor getAlertsInSavedSearchInteractor,
      GetSavedSearchesInteractor getAlertSavedSearchesInteractor,
      AlertsAnalyticTracker alertsAnalyticTracker,
      AuthenticatedEventFlow authenticatedEventFlow, GeniebarProvider geniebarProvider,
      PackageManager packageManager, TransitionConfigProvider transitionConfigProvider,
      MigrationConfigProvider migrationConfigProvider) {
    // No argument, savedState included, is null-checked before the constructor call.
    return new AlertsViewModel(initialState, localUserProvider, userRightManager, savedState, alertActionsController, getAlertListInteractor, checkAllActionInteractor, confirmAllActionForAlertInteractor, getAlertsInSavedSearchInteractor, getAlertSavedSearchesInteractor, alertsAnalyticTracker, authenticatedEventFlow, geniebarProvider, packageManager, transitionConfigProvider, migrationConfigProvider);
  }
}
