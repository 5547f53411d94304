/*
 * Supplies the Bundle binding: it takes the AlertsFragment from its provider and passes it to
 * AlertsSubModule.Companion.provideFragmentArgs$app_prodRelease.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory implements Factory<Bundle> {
  private final Provider<AlertsFragment> fragmentProvider;

  public AlertsSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(
      Provider<AlertsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideFragmentArgs$app_prodRelease(fragmentProvider.get());
  }

  public static AlertsSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory create(
      Provider<AlertsFragment> fragmentProvider) {
    return new AlertsSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(fragmentProvider);
  }

  public static Bundle provideFragmentArgs$app_prodRelease(AlertsFragment fragment) {
    // Unlike the PackageManager and initial-state factories, this passes the returned Bundle on
    // with no not-null check, so a null result reaches whoever asked for it.
    return AlertsSubModule.Companion.provideFragmentArgs$app_prodRelease(fragment);
  }
}
