/*
 * Hands the ServicesFragment's argument Bundle to the dependency graph by taking the fragment from
 * its provider and passing it to ServicesSubModule.Companion.provideFragmentArgs$app_prodRelease.
 */
package com.brinolix.opsgenie.ui.screens.main.services;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory implements Factory<Bundle> {
  private final Provider<ServicesFragment> fragmentProvider;

  public ServicesSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(
      Provider<ServicesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched again on each get, so the Bundle comes from whichever instance the
    // provider yields at that moment.
    return provideFragmentArgs$app_prodRelease(fragmentProvider.get());
  }

  public static ServicesSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory create(
      Provider<ServicesFragment> fragmentProvider) {
    return new ServicesSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(fragmentProvider);
  }

  /**
   * The static form lets a caller that already holds the fragment skip the provider.
   */
  public static Bundle provideFragmentArgs$app_prodRelease(ServicesFragment fragment) {
    return ServicesSubModule.Companion.provideFragmentArgs$app_prodRelease(fragment);
  }
}
