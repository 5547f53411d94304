/*
 * Fills the single injected field of a SelectRegionFragment, its anonymous tracker. injectMembers
 * reads the provider once per call and hands the value to the static setter, which writes the
 * field directly. Unlike the login step fragments, no view-model factory is injected here and
 * BaseLoginFragment_MembersInjector is not used.
 */
package com.brinolix.opsgenie.ui.screens.login.enteremail.selectregion;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRegionFragment_MembersInjector implements MembersInjector<SelectRegionFragment> {
  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public SelectRegionFragment_MembersInjector(
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  public static MembersInjector<SelectRegionFragment> create(
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new SelectRegionFragment_MembersInjector(opsgenieAnonymousTrackerProvider);
  }

  @Override
  public void injectMembers(SelectRegionFragment instance) {
    // The provider is read again on each injection, so repeated injections can receive different
    // tracker instances if the provider makes new ones.
    injectOpsgenieAnonymousTracker(instance, opsgenieAnonymousTrackerProvider.get());
  }

  public static void injectOpsgenieAnonymousTracker(SelectRegionFragment instance,
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    instance.opsgenieAnonymousTracker = opsgenieAnonymousTracker;
  }
}
