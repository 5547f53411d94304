/*
 * Supplies the Incident for the timings screen. It takes an IncidentTimingsFragment from a
 * provider and asks IncidentTimingsModule.Companion.provideIncident for the incident held by that
 * fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings;

import com.brinolix.opsgenie.domain.model.Incident;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentTimingsModule_Companion_ProvideIncidentFactory implements Factory<Incident> {
  private final Provider<IncidentTimingsFragment> fragmentProvider;

  public IncidentTimingsModule_Companion_ProvideIncidentFactory(
      Provider<IncidentTimingsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Incident get() {
    // The fragment is fetched again on every get, so each call reads the incident from whatever
    // fragment the provider returns at that moment.
    return provideIncident(fragmentProvider.get());
  }

  public static IncidentTimingsModule_Companion_ProvideIncidentFactory create(
      Provider<IncidentTimingsFragment> fragmentProvider) {
    return new IncidentTimingsModule_Companion_ProvideIncidentFactory(fragmentProvider);
  }

  public static Incident provideIncident(IncidentTimingsFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when provideIncident returns null, so
    // this method never hands back null.
    return Preconditions.checkNotNullFromProvides(IncidentTimingsModule.Companion.provideIncident(fragment));
  }
}
