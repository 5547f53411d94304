/*
 * Supplies the incident id String by resolving the fragment from its provider and asking
 * IncidentStatusModule.Companion.provideIncidentId for the value.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentStatusModule_Companion_ProvideIncidentIdFactory implements Factory<String> {
  private final Provider<IncidentStatusFragment> fragmentProvider;

  public IncidentStatusModule_Companion_ProvideIncidentIdFactory(
      Provider<IncidentStatusFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Resolves the fragment again on each call and reads the id from it anew.
   */
  @Override
  public String get() {
    return provideIncidentId(fragmentProvider.get());
  }

  public static IncidentStatusModule_Companion_ProvideIncidentIdFactory create(
      Provider<IncidentStatusFragment> fragmentProvider) {
    return new IncidentStatusModule_Companion_ProvideIncidentIdFactory(fragmentProvider);
  }

  public static String provideIncidentId(IncidentStatusFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so
    // consumers of this String never receive null.
    return Preconditions.checkNotNullFromProvides(IncidentStatusModule.Companion.provideIncidentId(fragment));
  }
}
