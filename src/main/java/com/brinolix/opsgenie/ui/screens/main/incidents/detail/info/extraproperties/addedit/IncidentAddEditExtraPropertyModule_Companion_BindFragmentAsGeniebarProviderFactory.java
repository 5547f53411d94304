/*
 * Exposes the add/edit fragment as the GeniebarProvider for its screen. get() takes the fragment
 * from its provider and passes it to the module companion's bindFragmentAsGeniebarProvider, and
 * the result is checked for null before it is returned. The add/edit view-model factory, which
 * needs a GeniebarProvider, can therefore receive the object the companion derives from the
 * current fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentAddEditExtraPropertyModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider;

  public IncidentAddEditExtraPropertyModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static IncidentAddEditExtraPropertyModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider) {
    return new IncidentAddEditExtraPropertyModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  /**
   * Throws NullPointerException if the companion returns null, so a caller never gets a null
   * provider from this method.
   */
  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      IncidentAddEditExtraPropertyFragment fragment) {
    return Preconditions.checkNotNullFromProvides(IncidentAddEditExtraPropertyModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
