/*
 * Supplies the incident id as a plain String, which the module companion reads from the fragment.
 * get() resolves the fragment first and then delegates to the static provideIncidentId.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentIdFactory implements Factory<String> {
  private final Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider;

  public IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentIdFactory(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideIncidentId(fragmentProvider.get());
  }

  public static IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentIdFactory create(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    return new IncidentEditResponseRolesOfResponderModule_Companion_ProvideIncidentIdFactory(fragmentProvider);
  }

  public static String provideIncidentId(IncidentEditResponseRolesOfResponderFragment fragment) {
    // Only null is rejected here, with a NullPointerException. An empty string is not checked and
    // still reaches the view model as the incident id.
    return Preconditions.checkNotNullFromProvides(IncidentEditResponseRolesOfResponderModule.Companion.provideIncidentId(fragment));
  }
}
