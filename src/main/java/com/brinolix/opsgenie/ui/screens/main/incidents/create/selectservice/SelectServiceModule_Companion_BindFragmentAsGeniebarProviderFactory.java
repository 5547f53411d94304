/*
 * Supplies a GeniebarProvider by handing the SelectServiceDialogFragment from its Provider to
 * SelectServiceModule.Companion.bindFragmentAsGeniebarProvider. get resolves the fragment anew on
 * every call. The static method can also be called directly when a fragment is already in hand.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectServiceModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<SelectServiceDialogFragment> fragmentProvider;

  public SelectServiceModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<SelectServiceDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static SelectServiceModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<SelectServiceDialogFragment> fragmentProvider) {
    return new SelectServiceModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(SelectServiceDialogFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // anything depending on this binding never receives null from it.
    return Preconditions.checkNotNullFromProvides(SelectServiceModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
