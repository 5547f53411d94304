/*
 * Sets the viewModelFactory and iccSetupAnalyticTracker fields of a CallSetupSelectFragment. The
 * providers are kept from construction. injectMembers reads each one once per call and passes the
 * value to the static setter for that field, factory before tracker.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallSetupSelectFragment_MembersInjector implements MembersInjector<CallSetupSelectFragment> {
  /**
   * Holds a SavedStateViewModelFactory rather than a plain ViewModelFactory, so the fragment's
   * field must accept that type.
   */
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider;

  public CallSetupSelectFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.iccSetupAnalyticTrackerProvider = iccSetupAnalyticTrackerProvider;
  }

  public static MembersInjector<CallSetupSelectFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider) {
    return new CallSetupSelectFragment_MembersInjector(viewModelFactoryProvider, iccSetupAnalyticTrackerProvider);
  }

  @Override
  public void injectMembers(CallSetupSelectFragment instance) {
    // The providers are read here rather than in the constructor. That delays creating the factory
    // and tracker until a fragment is actually injected, and repeats it on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIccSetupAnalyticTracker(instance, iccSetupAnalyticTrackerProvider.get());
  }

  public static void injectViewModelFactory(CallSetupSelectFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    // Plain assignment with no null check; the field must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIccSetupAnalyticTracker(CallSetupSelectFragment instance,
      IccSetupAnalyticTracker iccSetupAnalyticTracker) {
    instance.iccSetupAnalyticTracker = iccSetupAnalyticTracker;
  }
}
