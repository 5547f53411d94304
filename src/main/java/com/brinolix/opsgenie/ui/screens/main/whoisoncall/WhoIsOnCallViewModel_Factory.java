/*
 * Assembles WhoIsOnCallViewModel instances that need a SavedStateHandle known only at creation
 * time. Seven dependencies come from providers held by the factory, while the caller passes the
 * saved state into get; get then fetches each provider and forwards everything to the static
 * newInstance, which invokes the view model's constructor. The class does not implement Dagger's
 * Factory interface because get takes an argument; WhoIsOnCallViewModel_Factory_Impl wraps it to
 * satisfy the view model's own Factory interface.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall;

import android.content.pm.PackageManager;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;
import com.brinolix.opsgenie.domain.interactor.schedule.GetOnCallIntervalsPagedInteractor;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider;

import javax.inject.Provider;

public final class WhoIsOnCallViewModel_Factory {
  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<GetOnCallIntervalsPagedInteractor> onCallIntervalsPagedInteractorProvider;

  private final Provider<TransitionConfigProvider> transitionConfigProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  /**
   * Only stores the providers; none is queried until get runs, so creating the factory builds no
   * dependency.
   */
  public WhoIsOnCallViewModel_Factory(Provider<UserRightManager> userRightManagerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<GetOnCallIntervalsPagedInteractor> onCallIntervalsPagedInteractorProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.userRightManagerProvider = userRightManagerProvider;
    this.localUserProvider = localUserProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.onCallIntervalsPagedInteractorProvider = onCallIntervalsPagedInteractorProvider;
    this.transitionConfigProvider = transitionConfigProvider;
    this.migrationConfigProvider = migrationConfigProvider;
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  public WhoIsOnCallViewModel get(SavedStateHandle savedState) {
    // The saved state goes in fourth position, between the package manager and the interval
    // interactor, matching the constructor's parameter order; each call fetches from every
    // provider again and builds a new view model.
    return newInstance(userRightManagerProvider.get(), localUserProvider.get(), packageManagerProvider.get(), savedState, onCallIntervalsPagedInteractorProvider.get(), transitionConfigProvider.get(), migrationConfigProvider.get(), opsgenieUserTrackerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static WhoIsOnCallViewModel_Factory create(Provider<UserRightManager> userRightManagerProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<GetOnCallIntervalsPagedInteractor> onCallIntervalsPagedInteractorProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new WhoIsOnCallViewModel_Factory(userRightManagerProvider, localUserProvider, packageManagerProvider, onCallIntervalsPagedInteractorProvider, transitionConfigProvider, migrationConfigProvider, opsgenieUserTrackerProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller already holding the dependencies can
   * build a view model without a factory.
   */
  public static WhoIsOnCallViewModel newInstance(UserRightManager userRightManager,
      LocalUserProvider localUserProvider, PackageManager packageManager,
      SavedStateHandle savedState,
      GetOnCallIntervalsPagedInteractor onCallIntervalsPagedInteractor,
      TransitionConfigProvider transitionConfigProvider,
      MigrationConfigProvider migrationConfigProvider,
      OpsgenieUserTracker opsgenieUserTracker) {
    return new WhoIsOnCallViewModel(userRightManager, localUserProvider, packageManager, savedState, onCallIntervalsPagedInteractor, transitionConfigProvider, migrationConfigProvider, opsgenieUserTracker);
  }
}
