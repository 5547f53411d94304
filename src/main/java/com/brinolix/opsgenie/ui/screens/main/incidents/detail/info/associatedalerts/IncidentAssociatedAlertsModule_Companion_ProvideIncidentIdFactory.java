/*
 * Derives the incident id String for the associated alerts screen. get() takes the fragment from
 * its provider and passes it to the module companion's provideIncidentId.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentAssociatedAlertsModule_Companion_ProvideIncidentIdFactory implements Factory<String> {
  private final Provider<IncidentAssociatedAlertsFragment> fragmentProvider;

  public IncidentAssociatedAlertsModule_Companion_ProvideIncidentIdFactory(
      Provider<IncidentAssociatedAlertsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideIncidentId(fragmentProvider.get());
  }

  public static IncidentAssociatedAlertsModule_Companion_ProvideIncidentIdFactory create(
      Provider<IncidentAssociatedAlertsFragment> fragmentProvider) {
    return new IncidentAssociatedAlertsModule_Companion_ProvideIncidentIdFactory(fragmentProvider);
  }

  public static String provideIncidentId(IncidentAssociatedAlertsFragment fragment) {
    // Nothing is cached, so each call asks the companion again. A null id throws
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(IncidentAssociatedAlertsModule.Companion.provideIncidentId(fragment));
  }
}
