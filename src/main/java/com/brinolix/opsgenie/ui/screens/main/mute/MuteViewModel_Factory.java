/*
 * Builds MuteViewModel instances from two sources. The SavedStateHandle is supplied at call time,
 * while a MuteNotificationsInteractor, a MuteAnalyticsTracker and a GeniebarProvider come from
 * Providers stored at construction. MuteViewModel_Factory_Impl wraps this class to expose the
 * MuteViewModel.Factory interface.
 */
package com.brinolix.opsgenie.ui.screens.main.mute;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.user.MuteNotificationsInteractor;
import com.brinolix.opsgenie.ui.screens.main.mute.analytics.MuteAnalyticsTracker;

import javax.inject.Provider;

/**
 * It does not implement a Provider itself, because get needs a per-call SavedStateHandle and
 * Provider.get takes no arguments.
 */
public final class MuteViewModel_Factory {
  private final Provider<MuteNotificationsInteractor> muteNotificationsInteractorProvider;

  private final Provider<MuteAnalyticsTracker> muteAnalyticsTrackerProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public MuteViewModel_Factory(
      Provider<MuteNotificationsInteractor> muteNotificationsInteractorProvider,
      Provider<MuteAnalyticsTracker> muteAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.muteNotificationsInteractorProvider = muteNotificationsInteractorProvider;
    this.muteAnalyticsTrackerProvider = muteAnalyticsTrackerProvider;
    this.geniebarProvider = geniebarProvider;
  }

  public MuteViewModel get(SavedStateHandle savedState) {
    // All three providers are read on every call, so each new view model gets whatever instances
    // they return at that moment. The argument order must match the MuteViewModel constructor.
    return newInstance(savedState, muteNotificationsInteractorProvider.get(), muteAnalyticsTrackerProvider.get(), geniebarProvider.get());
  }

  public static MuteViewModel_Factory create(
      Provider<MuteNotificationsInteractor> muteNotificationsInteractorProvider,
      Provider<MuteAnalyticsTracker> muteAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new MuteViewModel_Factory(muteNotificationsInteractorProvider, muteAnalyticsTrackerProvider, geniebarProvider);
  }

  public static MuteViewModel newInstance(SavedStateHandle savedState,
      MuteNotificationsInteractor muteNotificationsInteractor,
      MuteAnalyticsTracker muteAnalyticsTracker, GeniebarProvider geniebarProvider) {
    return new MuteViewModel(savedState, muteNotificationsInteractor, muteAnalyticsTracker, geniebarProvider);
  }
}
