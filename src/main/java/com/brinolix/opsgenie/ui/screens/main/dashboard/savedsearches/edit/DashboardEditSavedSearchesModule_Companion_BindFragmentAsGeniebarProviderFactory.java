/*
 * Exposes the edit-saved-searches dialog fragment as the GeniebarProvider binding. get takes the
 * fragment from its provider and passes it to the module companion's
 * bindFragmentAsGeniebarProvider. The result goes through Preconditions.checkNotNullFromProvides,
 * so a null from that method fails immediately instead of reaching whoever asked for a
 * GeniebarProvider.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardEditSavedSearchesModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<DashboardEditSavedSearchesDialogFragment> fragmentProvider;

  public DashboardEditSavedSearchesModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<DashboardEditSavedSearchesDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static DashboardEditSavedSearchesModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<DashboardEditSavedSearchesDialogFragment> fragmentProvider) {
    return new DashboardEditSavedSearchesModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      DashboardEditSavedSearchesDialogFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException on null and otherwise returns its
    // argument unchanged.
    return Preconditions.checkNotNullFromProvides(DashboardEditSavedSearchesModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
