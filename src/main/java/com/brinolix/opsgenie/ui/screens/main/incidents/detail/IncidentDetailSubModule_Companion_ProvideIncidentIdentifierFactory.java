/*
 * Supplies the IncidentIdentifier for the detail screen. get() takes the IncidentDetailFragment
 * from its provider and passes it to IncidentDetailSubModule.Companion.provideIncidentIdentifier.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.domain.model.IncidentIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentDetailSubModule_Companion_ProvideIncidentIdentifierFactory implements Factory<IncidentIdentifier> {
  private final Provider<IncidentDetailFragment> fragmentProvider;

  public IncidentDetailSubModule_Companion_ProvideIncidentIdentifierFactory(
      Provider<IncidentDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IncidentIdentifier get() {
    // The fragment is resolved again on every call, so no identifier is cached in this factory.
    return provideIncidentIdentifier(fragmentProvider.get());
  }

  public static IncidentDetailSubModule_Companion_ProvideIncidentIdentifierFactory create(
      Provider<IncidentDetailFragment> fragmentProvider) {
    // Creates a new factory bound to the given provider on each call.
    return new IncidentDetailSubModule_Companion_ProvideIncidentIdentifierFactory(fragmentProvider);
  }

  public static IncidentIdentifier provideIncidentIdentifier(IncidentDetailFragment fragment) {
    // A null identifier from the companion method ends in a NullPointerException here, so
    // consumers of this binding never receive null.
    return Preconditions.checkNotNullFromProvides(IncidentDetailSubModule.Companion.provideIncidentIdentifier(fragment));
  }
}
