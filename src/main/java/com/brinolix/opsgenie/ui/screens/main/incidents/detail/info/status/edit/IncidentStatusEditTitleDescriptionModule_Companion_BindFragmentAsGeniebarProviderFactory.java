/*
 * Supplies the GeniebarProvider for the status title and description editor by handing the
 * fragment to the module companion's bindFragmentAsGeniebarProvider. get() fetches the fragment
 * from its provider and calls the static method.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentStatusEditTitleDescriptionModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<IncidentStatusEditTitleDescriptionFragment> fragmentProvider;

  public IncidentStatusEditTitleDescriptionModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<IncidentStatusEditTitleDescriptionFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    // No GeniebarProvider is cached here. Every get() fetches the fragment again and asks the
    // companion anew.
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static IncidentStatusEditTitleDescriptionModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<IncidentStatusEditTitleDescriptionFragment> fragmentProvider) {
    return new IncidentStatusEditTitleDescriptionModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      IncidentStatusEditTitleDescriptionFragment fragment) {
    // If the companion returns null, checkNotNullFromProvides throws a NullPointerException, so
    // this factory never returns null.
    return Preconditions.checkNotNullFromProvides(IncidentStatusEditTitleDescriptionModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
