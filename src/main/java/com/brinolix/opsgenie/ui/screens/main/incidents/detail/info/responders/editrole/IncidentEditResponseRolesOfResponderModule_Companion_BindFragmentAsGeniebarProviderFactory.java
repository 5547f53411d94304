/*
 * Supplies the GeniebarProvider for the responder role editor by passing the fragment to the
 * module companion's bindFragmentAsGeniebarProvider. get() resolves the fragment from its provider
 * on each call and forwards it to the static method, which then checks the result for null.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentEditResponseRolesOfResponderModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider;

  public IncidentEditResponseRolesOfResponderModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    // The fragment is fetched on every get(), so this factory keeps no reference of its own
    // between calls.
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static IncidentEditResponseRolesOfResponderModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    return new IncidentEditResponseRolesOfResponderModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      IncidentEditResponseRolesOfResponderFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the companion returns null. A
    // missing value therefore fails here, during resolution, instead of inside the view model that
    // receives it.
    return Preconditions.checkNotNullFromProvides(IncidentEditResponseRolesOfResponderModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
