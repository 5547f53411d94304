/*
 * Supplies the IncidentResponder whose roles are being edited, which the module companion obtains
 * from the fragment. The static provideIncidentResponder can be called directly with a fragment,
 * and get() is simply that call on the fragment its provider returns.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole;

import com.brinolix.opsgenie.domain.model.IncidentResponder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentResponderFactory implements Factory<IncidentResponder> {
  private final Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider;

  public IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentResponderFactory(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IncidentResponder get() {
    return provideIncidentResponder(fragmentProvider.get());
  }

  public static IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentResponderFactory create(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    return new IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentResponderFactory(fragmentProvider);
  }

  public static IncidentResponder provideIncidentResponder(
      IncidentEditResponseRolesOfResponderFragment fragment) {
    // A null responder from the companion throws a NullPointerException here, so this factory
    // never returns null to the view model factory.
    return Preconditions.checkNotNullFromProvides(IncidentEditResponseRolesOfResponderModule.Companion.provideIncidentResponder(fragment));
  }
}
