/*
 * Supplies the Incident for the remove-responders screen by taking the dialog fragment from its
 * provider and asking the module companion's provideIncident to derive it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder;

import com.brinolix.opsgenie.domain.model.Incident;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoveRespondersOfIncidentModule_Companion_ProvideIncidentFactory implements Factory<Incident> {
  private final Provider<RemoveRespondersOfIncidentDialogFragment> fragmentProvider;

  public RemoveRespondersOfIncidentModule_Companion_ProvideIncidentFactory(
      Provider<RemoveRespondersOfIncidentDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Incident get() {
    return provideIncident(fragmentProvider.get());
  }

  public static RemoveRespondersOfIncidentModule_Companion_ProvideIncidentFactory create(
      Provider<RemoveRespondersOfIncidentDialogFragment> fragmentProvider) {
    return new RemoveRespondersOfIncidentModule_Companion_ProvideIncidentFactory(fragmentProvider);
  }

  public static Incident provideIncident(RemoveRespondersOfIncidentDialogFragment fragment) {
    // Nothing is cached, so each call asks the companion again. A null result becomes a
    // NullPointerException at this point through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(RemoveRespondersOfIncidentModule.Companion.provideIncident(fragment));
  }
}
