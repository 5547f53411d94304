/*
 * Supplies the Bundle tied to a MuteDialogFragment. It takes the fragment from the stored Provider
 * and calls MuteSubModule.Companion.provideFragmentExtras$app_prodRelease on it.
 */
package com.brinolix.opsgenie.ui.screens.main.mute;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteSubModule_Companion_ProvideFragmentExtras$app_prodReleaseFactory implements Factory<Bundle> {
  private final Provider<MuteDialogFragment> fragmentProvider;

  public MuteSubModule_Companion_ProvideFragmentExtras$app_prodReleaseFactory(
      Provider<MuteDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideFragmentExtras$app_prodRelease(fragmentProvider.get());
  }

  public static MuteSubModule_Companion_ProvideFragmentExtras$app_prodReleaseFactory create(
      Provider<MuteDialogFragment> fragmentProvider) {
    return new MuteSubModule_Companion_ProvideFragmentExtras$app_prodReleaseFactory(fragmentProvider);
  }

  public static Bundle provideFragmentExtras$app_prodRelease(MuteDialogFragment fragment) {
    // Unlike the geniebar factory, the result is returned without a null check, so a null Bundle
    // from the companion reaches the caller unchanged.
    return MuteSubModule.Companion.provideFragmentExtras$app_prodRelease(fragment);
  }
}
