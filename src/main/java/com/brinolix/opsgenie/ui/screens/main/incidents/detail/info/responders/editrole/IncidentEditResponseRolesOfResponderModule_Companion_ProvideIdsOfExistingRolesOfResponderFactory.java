/*
 * Supplies the list of ids of roles the responder already holds, which the module companion takes
 * from the fragment. Each get() fetches the fragment and calls the static
 * provideIdsOfExistingRolesOfResponder, so the list is whatever the companion derives on that
 * call.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class IncidentEditResponseRolesOfResponderModule_Companion_ProvideIdsOfExistingRolesOfResponderFactory implements Factory<List<String>> {
  private final Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider;

  public IncidentEditResponseRolesOfResponderModule_Companion_ProvideIdsOfExistingRolesOfResponderFactory(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public List<String> get() {
    return provideIdsOfExistingRolesOfResponder(fragmentProvider.get());
  }

  public static IncidentEditResponseRolesOfResponderModule_Companion_ProvideIdsOfExistingRolesOfResponderFactory create(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    return new IncidentEditResponseRolesOfResponderModule_Companion_ProvideIdsOfExistingRolesOfResponderFactory(fragmentProvider);
  }

  public static List<String> provideIdsOfExistingRolesOfResponder(
      IncidentEditResponseRolesOfResponderFragment fragment) {
    // A null list becomes a NullPointerException here. An empty list passes through unchanged and
    // reaches the view model as "no roles yet".
    return Preconditions.checkNotNullFromProvides(IncidentEditResponseRolesOfResponderModule.Companion.provideIdsOfExistingRolesOfResponder(fragment));
  }
}
