/*
 * Produces a GeniebarProvider from the current MuteDialogFragment. It takes the fragment from the
 * stored Provider and passes it to MuteSubModule.Companion.bindFragmentAsGeniebarProvider.
 */
package com.brinolix.opsgenie.ui.screens.main.mute;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MuteSubModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<MuteDialogFragment> fragmentProvider;

  public MuteSubModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<MuteDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static MuteSubModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<MuteDialogFragment> fragmentProvider) {
    return new MuteSubModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  /**
   * The static form lets a caller that already holds the fragment skip the Provider.
   */
  public static GeniebarProvider bindFragmentAsGeniebarProvider(MuteDialogFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a GeniebarProvider returned from here is never null.
    return Preconditions.checkNotNullFromProvides(MuteSubModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
