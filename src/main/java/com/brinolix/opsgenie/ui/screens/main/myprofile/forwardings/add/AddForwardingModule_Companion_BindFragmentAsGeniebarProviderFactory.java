/*
 * Supplies a GeniebarProvider by handing the AddForwardingDialogFragment from its provider to
 * AddForwardingModule.Companion.bindFragmentAsGeniebarProvider, so whatever that method derives
 * from the fragment becomes the GeniebarProvider value.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddForwardingModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<AddForwardingDialogFragment> fragmentProvider;

  public AddForwardingModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<AddForwardingDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static AddForwardingModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<AddForwardingDialogFragment> fragmentProvider) {
    return new AddForwardingModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  /**
   * Throws instead of returning if the module method yields null, so callers of this path never
   * receive a null GeniebarProvider.
   */
  public static GeniebarProvider bindFragmentAsGeniebarProvider(AddForwardingDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(AddForwardingModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
