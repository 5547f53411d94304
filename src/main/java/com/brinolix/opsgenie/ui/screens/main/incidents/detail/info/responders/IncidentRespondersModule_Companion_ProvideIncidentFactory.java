/*
 * Supplies the Incident for the responders screen by taking the fragment from its provider and
 * passing it to provideIncident on the module's companion object, with a fresh lookup on every get
 * call.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders;

import com.brinolix.opsgenie.domain.model.Incident;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentRespondersModule_Companion_ProvideIncidentFactory implements Factory<Incident> {
  private final Provider<IncidentRespondersFragment> fragmentProvider;

  public IncidentRespondersModule_Companion_ProvideIncidentFactory(
      Provider<IncidentRespondersFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Incident get() {
    return provideIncident(fragmentProvider.get());
  }

  public static IncidentRespondersModule_Companion_ProvideIncidentFactory create(
      Provider<IncidentRespondersFragment> fragmentProvider) {
    return new IncidentRespondersModule_Companion_ProvideIncidentFactory(fragmentProvider);
  }

  public static Incident provideIncident(IncidentRespondersFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so
    // consumers never receive a null Incident.
    return Preconditions.checkNotNullFromProvides(IncidentRespondersModule.Companion.provideIncident(fragment));
  }
}
