/*
 * Supplies the starting IncidentEditResponseRolesOfResponderState for the role editor's view
 * model, which the module companion builds from the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentEditResponseRolesOfResponderModule_Companion_ProvideInitialStateFactory implements Factory<IncidentEditResponseRolesOfResponderState> {
  private final Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider;

  public IncidentEditResponseRolesOfResponderModule_Companion_ProvideInitialStateFactory(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IncidentEditResponseRolesOfResponderState get() {
    // Each get() asks the companion again. Whether the result is one shared state or a fresh one
    // is decided by the companion, not by this factory.
    return provideInitialState(fragmentProvider.get());
  }

  public static IncidentEditResponseRolesOfResponderModule_Companion_ProvideInitialStateFactory create(
      Provider<IncidentEditResponseRolesOfResponderFragment> fragmentProvider) {
    return new IncidentEditResponseRolesOfResponderModule_Companion_ProvideInitialStateFactory(fragmentProvider);
  }

  public static IncidentEditResponseRolesOfResponderState provideInitialState(
      IncidentEditResponseRolesOfResponderFragment fragment) {
    // A null state throws a NullPointerException before any view model is built.
    return Preconditions.checkNotNullFromProvides(IncidentEditResponseRolesOfResponderModule.Companion.provideInitialState(fragment));
  }
}
