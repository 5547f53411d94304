/*
 * Supplies the GeniebarProvider for the status update sender by passing the fragment to the module
 * companion's bindFragmentAsGeniebarProvider. get() fetches the fragment from its provider on each
 * call and delegates to the static method.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentStatusSendUpdateModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<IncidentStatusSendUpdateFragment> fragmentProvider;

  public IncidentStatusSendUpdateModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<IncidentStatusSendUpdateFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    // Nothing is cached between calls. Every get() resolves the fragment again.
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static IncidentStatusSendUpdateModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<IncidentStatusSendUpdateFragment> fragmentProvider) {
    return new IncidentStatusSendUpdateModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      IncidentStatusSendUpdateFragment fragment) {
    // A null result throws a NullPointerException, so this factory never returns null.
    return Preconditions.checkNotNullFromProvides(IncidentStatusSendUpdateModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
