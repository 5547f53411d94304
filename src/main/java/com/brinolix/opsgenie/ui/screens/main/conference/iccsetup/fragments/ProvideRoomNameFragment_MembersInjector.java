/*
 * Fills a ProvideRoomNameFragment's viewModelFactory with a SavedStateViewModelFactory and its
 * iccSetupAnalyticTracker with a tracker. injectMembers draws a value from each stored provider,
 * factory first, and writes it through the matching static setter. Those setters can also be
 * called alone with ready values.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvideRoomNameFragment_MembersInjector implements MembersInjector<ProvideRoomNameFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider;

  public ProvideRoomNameFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.iccSetupAnalyticTrackerProvider = iccSetupAnalyticTrackerProvider;
  }

  public static MembersInjector<ProvideRoomNameFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider) {
    return new ProvideRoomNameFragment_MembersInjector(viewModelFactoryProvider, iccSetupAnalyticTrackerProvider);
  }

  @Override
  public void injectMembers(ProvideRoomNameFragment instance) {
    // Neither field is read here, so the order of the two writes has no effect inside this method.
    // Both providers are queried again on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIccSetupAnalyticTracker(instance, iccSetupAnalyticTrackerProvider.get());
  }

  public static void injectViewModelFactory(ProvideRoomNameFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    // Direct assignment needs a non-private field and performs no null check.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIccSetupAnalyticTracker(ProvideRoomNameFragment instance,
      IccSetupAnalyticTracker iccSetupAnalyticTracker) {
    instance.iccSetupAnalyticTracker = iccSetupAnalyticTracker;
  }
}
