/*
 * Fills the iccSetupAnalyticTracker and viewModelFactory fields of a ZoomRedirectionFragment.
 * Unlike the CallSetupSelectFragment and ProvideRoomNameFragment injectors, it sets the tracker
 * first. Each stored provider is read once per injectMembers call, and its value is written
 * through a static setter.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoomRedirectionFragment_MembersInjector implements MembersInjector<ZoomRedirectionFragment> {
  private final Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider;

  /**
   * Holds a SavedStateViewModelFactory, the same type the other setup fragments receive, not the
   * plain ViewModelFactory.
   */
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public ZoomRedirectionFragment_MembersInjector(
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.iccSetupAnalyticTrackerProvider = iccSetupAnalyticTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ZoomRedirectionFragment> create(
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new ZoomRedirectionFragment_MembersInjector(iccSetupAnalyticTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ZoomRedirectionFragment instance) {
    injectIccSetupAnalyticTracker(instance, iccSetupAnalyticTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectIccSetupAnalyticTracker(ZoomRedirectionFragment instance,
      IccSetupAnalyticTracker iccSetupAnalyticTracker) {
    // Plain field writes without null checks; both fields must be visible from this package.
    instance.iccSetupAnalyticTracker = iccSetupAnalyticTracker;
  }

  public static void injectViewModelFactory(ZoomRedirectionFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
