/*
 * Supplies PackageManager by taking the AlertsFragment from its provider and passing it to
 * AlertsSubModule.Companion.providePackageManager, rejecting a null result.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsSubModule_Companion_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final Provider<AlertsFragment> fragmentProvider;

  public AlertsSubModule_Companion_ProvidePackageManagerFactory(
      Provider<AlertsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PackageManager get() {
    // The module method runs again on each get; nothing here caches the result.
    return providePackageManager(fragmentProvider.get());
  }

  public static AlertsSubModule_Companion_ProvidePackageManagerFactory create(
      Provider<AlertsFragment> fragmentProvider) {
    return new AlertsSubModule_Companion_ProvidePackageManagerFactory(fragmentProvider);
  }

  public static PackageManager providePackageManager(AlertsFragment fragment) {
    // A null from the module method throws NullPointerException here instead of reaching a
    // dependent.
    return Preconditions.checkNotNullFromProvides(AlertsSubModule.Companion.providePackageManager(fragment));
  }
}
