/*
 * Builds AddForwardingViewModel instances from four providers: the initial AddForwardingState, the
 * interactor that adds a forwarding, the profile analytics tracker and a GeniebarProvider. create
 * stores the providers. Each get resolves all four and passes them to newInstance, which calls the
 * constructor directly; newInstance can also be used with values already at hand.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.user.AddForwardingInteractor;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddForwardingViewModel_Factory implements Factory<AddForwardingViewModel> {
  private final Provider<AddForwardingState> initialStateProvider;

  private final Provider<AddForwardingInteractor> addForwardingInteractorProvider;

  private final Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public AddForwardingViewModel_Factory(Provider<AddForwardingState> initialStateProvider,
      Provider<AddForwardingInteractor> addForwardingInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.addForwardingInteractorProvider = addForwardingInteractorProvider;
    this.myProfileAnalyticsTrackerProvider = myProfileAnalyticsTrackerProvider;
    this.geniebarProvider = geniebarProvider;
  }

  /**
   * Resolves the providers in argument order on every call, so each view model is built from
   * values obtained at that moment. If a provider throws, no view model is created and the
   * remaining providers are not asked.
   */
  @Override
  public AddForwardingViewModel get() {
    return newInstance(initialStateProvider.get(), addForwardingInteractorProvider.get(), myProfileAnalyticsTrackerProvider.get(), geniebarProvider.get());
  }

  public static AddForwardingViewModel_Factory create(
      Provider<AddForwardingState> initialStateProvider,
      Provider<AddForwardingInteractor> addForwardingInteractorProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new AddForwardingViewModel_Factory(initialStateProvider, addForwardingInteractorProvider, myProfileAnalyticsTrackerProvider, geniebarProvider);
  }

  /**
   * Keeps the constructor's argument order, which get relies on when it passes along the resolved
   * values.
   */
  public static AddForwardingViewModel newInstance(AddForwardingState initialState,
      AddForwardingInteractor addForwardingInteractor,
      MyProfileAnalyticsTracker myProfileAnalyticsTracker, GeniebarProvider geniebarProvider) {
    return new AddForwardingViewModel(initialState, addForwardingInteractor, myProfileAnalyticsTracker, geniebarProvider);
  }
}
