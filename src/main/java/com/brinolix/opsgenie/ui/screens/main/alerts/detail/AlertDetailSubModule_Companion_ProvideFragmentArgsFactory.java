/*
 * Supplies the fragment's argument Bundle by passing the fragment from the provider to
 * AlertDetailSubModule.Companion.provideFragmentArgs.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertDetailSubModule_Companion_ProvideFragmentArgsFactory implements Factory<Bundle> {
  private final Provider<AlertDetailFragment> fragmentProvider;

  public AlertDetailSubModule_Companion_ProvideFragmentArgsFactory(
      Provider<AlertDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideFragmentArgs(fragmentProvider.get());
  }

  public static AlertDetailSubModule_Companion_ProvideFragmentArgsFactory create(
      Provider<AlertDetailFragment> fragmentProvider) {
    return new AlertDetailSubModule_Companion_ProvideFragmentArgsFactory(fragmentProvider);
  }

  /**
   * Unlike the sibling factories, the result is not null-checked, so a null Bundle from the module
   * method reaches whoever requested it.
   */
  public static Bundle provideFragmentArgs(AlertDetailFragment fragment) {
    return AlertDetailSubModule.Companion.provideFragmentArgs(fragment);
  }
}
