/*
 * Exposes an UpdateMessageDialogFragment as the GeniebarProvider binding. get() fetches the
 * fragment from its provider and hands it to
 * UpdateMessageModule.Companion.bindUpdateMessageFragmentAsGeniebarProvider. The static method
 * lets code that already has the fragment skip the provider.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateMessageModule_Companion_BindUpdateMessageFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<UpdateMessageDialogFragment> fragmentProvider;

  public UpdateMessageModule_Companion_BindUpdateMessageFragmentAsGeniebarProviderFactory(
      Provider<UpdateMessageDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    // The fragment is fetched on every call and nothing is cached here, so each get() reflects
    // whatever fragment the provider currently returns.
    return bindUpdateMessageFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static UpdateMessageModule_Companion_BindUpdateMessageFragmentAsGeniebarProviderFactory create(
      Provider<UpdateMessageDialogFragment> fragmentProvider) {
    return new UpdateMessageModule_Companion_BindUpdateMessageFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindUpdateMessageFragmentAsGeniebarProvider(
      UpdateMessageDialogFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no consumer ever receives a null GeniebarProvider.
    return Preconditions.checkNotNullFromProvides(UpdateMessageModule.Companion.bindUpdateMessageFragmentAsGeniebarProvider(fragment));
  }
}
