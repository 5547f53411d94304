/*
 * Produces the GeniebarProvider binding from the remove-responders dialog fragment. get() fetches
 * the fragment from its provider and returns whatever the module companion's
 * bindFragmentAsGeniebarProvider makes of it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoveRespondersOfIncidentModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<RemoveRespondersOfIncidentDialogFragment> fragmentProvider;

  public RemoveRespondersOfIncidentModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<RemoveRespondersOfIncidentDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static RemoveRespondersOfIncidentModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<RemoveRespondersOfIncidentDialogFragment> fragmentProvider) {
    return new RemoveRespondersOfIncidentModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      RemoveRespondersOfIncidentDialogFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the companion returns null. A null
    // GeniebarProvider is therefore reported here rather than later in whatever consumes it.
    return Preconditions.checkNotNullFromProvides(RemoveRespondersOfIncidentModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
