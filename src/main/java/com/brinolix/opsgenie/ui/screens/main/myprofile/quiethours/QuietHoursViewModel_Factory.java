/*
 * Builds QuietHoursViewModel instances. The constructor stores five Providers, and get takes one
 * value from each and passes them to newInstance, which calls the view model constructor. The
 * dependencies are interactors that read, enable and disable quiet hours, a profile analytics
 * tracker and a geniebar provider. Nothing is cached here, so every get returns a new view model,
 * while whether the dependencies are shared depends on how their Providers are scoped.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.quiethours.DisableQuietHoursInteractor;
import com.brinolix.opsgenie.domain.interactor.quiethours.EnableQuietHoursInteractor;
import com.brinolix.opsgenie.domain.interactor.quiethours.GetQuietHoursInteractor;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuietHoursViewModel_Factory implements Factory<QuietHoursViewModel> {
  /**
   * Field names follow the constructor parameters, not the types: this one supplies a
   * GetQuietHoursInteractor.
   */
  private final Provider<GetQuietHoursInteractor> quietHoursInteractorProvider;

  private final Provider<EnableQuietHoursInteractor> enableQuietHoursInteractorProvider;

  private final Provider<DisableQuietHoursInteractor> disableQuietHoursInteractorProvider;

  private final Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public QuietHoursViewModel_Factory(
      Provider<GetQuietHoursInteractor> quietHoursInteractorProvider,
      Provider<EnableQuietHoursInteractor> enableQuietHoursInteractorProvider,
      Provider<DisableQuietHoursInteractor> disableQuietHoursInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.quietHoursInteractorProvider = quietHoursInteractorProvider;
    this.enableQuietHoursInteractorProvider = enableQuietHoursInteractorProvider;
    this.disableQuietHoursInteractorProvider = disableQuietHoursInteractorProvider;
    this.myProfileAnalyticsTrackerProvider = myProfileAnalyticsTrackerProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public QuietHoursViewModel get() {
    // Providers are queried in the same order as the QuietHoursViewModel constructor's parameters.
    // The five arguments have distinct types, so a swapped pair fails to compile. Keeping the
    // order still keeps the three lists easy to match when one grows.
    return newInstance(quietHoursInteractorProvider.get(), enableQuietHoursInteractorProvider.get(), disableQuietHoursInteractorProvider.get(), myProfileAnalyticsTrackerProvider.get(), geniebarProvider.get());
  }

  public static QuietHoursViewModel_Factory create(
      Provider<GetQuietHoursInteractor> quietHoursInteractorProvider,
      Provider<EnableQuietHoursInteractor> enableQuietHoursInteractorProvider,
      Provider<DisableQuietHoursInteractor> disableQuietHoursInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new QuietHoursViewModel_Factory(quietHoursInteractorProvider, enableQuietHoursInteractorProvider, disableQuietHoursInteractorProvider, myProfileAnalyticsTrackerProvider, geniebarProvider);
  }

  /**
   * Takes resolved dependencies directly, so code that already holds them can build the view model
   * without Providers. No argument is checked for null here.
   */
  public static QuietHoursViewModel newInstance(GetQuietHoursInteractor quietHoursInteractor,
      EnableQuietHoursInteractor enableQuietHoursInteractor,
      DisableQuietHoursInteractor disableQuietHoursInteractor,
      MyProfileAnalyticsTracker myProfileAnalyticsTracker, GeniebarProvider geniebarProvider) {
    return new QuietHoursViewModel(quietHoursInteractor, enableQuietHoursInteractor, disableQuietHoursInteractor, myProfileAnalyticsTracker, geniebarProvider);
  }
}
