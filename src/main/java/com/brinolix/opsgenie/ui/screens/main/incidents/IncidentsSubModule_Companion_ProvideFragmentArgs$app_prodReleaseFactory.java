/*
 * Supplies the argument Bundle of the IncidentsFragment being injected. get resolves the fragment
 * from its provider and delegates to provideFragmentArgs$app_prodRelease on
 * IncidentsSubModule.Companion.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentsSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory implements Factory<Bundle> {
  private final Provider<IncidentsFragment> fragmentProvider;

  public IncidentsSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(
      Provider<IncidentsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideFragmentArgs$app_prodRelease(fragmentProvider.get());
  }

  public static IncidentsSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory create(
      Provider<IncidentsFragment> fragmentProvider) {
    return new IncidentsSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(fragmentProvider);
  }

  /**
   * The result is returned as is, with no not-null check applied here. Whatever the companion
   * method returns is what consumers of the Bundle receive.
   */
  public static Bundle provideFragmentArgs$app_prodRelease(IncidentsFragment fragment) {
    return IncidentsSubModule.Companion.provideFragmentArgs$app_prodRelease(fragment);
  }
}
