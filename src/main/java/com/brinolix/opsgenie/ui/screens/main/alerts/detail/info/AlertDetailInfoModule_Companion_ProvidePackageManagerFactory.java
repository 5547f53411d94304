/*
 * Supplies a PackageManager for Dagger, derived from the AlertDetailInfoFragment that the provider
 * yields. get fetches the fragment, and providePackageManager delegates to
 * AlertDetailInfoModule.Companion and checks the result for null.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertDetailInfoModule_Companion_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final Provider<AlertDetailInfoFragment> fragmentProvider;

  public AlertDetailInfoModule_Companion_ProvidePackageManagerFactory(
      Provider<AlertDetailInfoFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PackageManager get() {
    // The fragment is obtained at call time, so the PackageManager comes from whichever fragment
    // instance the provider returns at that moment.
    return providePackageManager(fragmentProvider.get());
  }

  public static AlertDetailInfoModule_Companion_ProvidePackageManagerFactory create(
      Provider<AlertDetailInfoFragment> fragmentProvider) {
    return new AlertDetailInfoModule_Companion_ProvidePackageManagerFactory(fragmentProvider);
  }

  public static PackageManager providePackageManager(AlertDetailInfoFragment fragment) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // PackageManager injected downstream.
    return Preconditions.checkNotNullFromProvides(AlertDetailInfoModule.Companion.providePackageManager(fragment));
  }
}
