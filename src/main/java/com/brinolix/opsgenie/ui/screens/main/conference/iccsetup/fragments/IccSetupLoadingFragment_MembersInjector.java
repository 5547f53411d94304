/*
 * Sets the iccSetupAnalyticTracker field of an IccSetupLoadingFragment from a provider kept since
 * construction. injectMembers reads the provider on each call and delegates to the static setter.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments;

import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IccSetupLoadingFragment_MembersInjector implements MembersInjector<IccSetupLoadingFragment> {
  private final Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider;

  public IccSetupLoadingFragment_MembersInjector(
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider) {
    this.iccSetupAnalyticTrackerProvider = iccSetupAnalyticTrackerProvider;
  }

  public static MembersInjector<IccSetupLoadingFragment> create(
      Provider<IccSetupAnalyticTracker> iccSetupAnalyticTrackerProvider) {
    return new IccSetupLoadingFragment_MembersInjector(iccSetupAnalyticTrackerProvider);
  }

  @Override
  public void injectMembers(IccSetupLoadingFragment instance) {
    // The tracker is requested only when a fragment is injected, never when the injector is built.
    injectIccSetupAnalyticTracker(instance, iccSetupAnalyticTrackerProvider.get());
  }

  /**
   * Can be used alone with a ready tracker. It assigns the field directly, so the field cannot be
   * private, and it stores null without complaint.
   */
  public static void injectIccSetupAnalyticTracker(IccSetupLoadingFragment instance,
      IccSetupAnalyticTracker iccSetupAnalyticTracker) {
    instance.iccSetupAnalyticTracker = iccSetupAnalyticTracker;
  }
}
