/*
 * Produces the incident id String for the incident-detail info graph. It takes the current
 * fragment from its provider and hands it to the module companion's provideIncidentId.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentDetailInfoModule_Companion_ProvideIncidentIdFactory implements Factory<String> {
  private final Provider<IncidentDetailInfoFragment> fragmentProvider;

  public IncidentDetailInfoModule_Companion_ProvideIncidentIdFactory(
      Provider<IncidentDetailInfoFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideIncidentId(fragmentProvider.get());
  }

  public static IncidentDetailInfoModule_Companion_ProvideIncidentIdFactory create(
      Provider<IncidentDetailInfoFragment> fragmentProvider) {
    return new IncidentDetailInfoModule_Companion_ProvideIncidentIdFactory(fragmentProvider);
  }

  public static String provideIncidentId(IncidentDetailInfoFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the companion returns null, so
    // anything injected with this String never receives null.
    return Preconditions.checkNotNullFromProvides(IncidentDetailInfoModule.Companion.provideIncidentId(fragment));
  }
}
