/*
 * Dagger factory that obtains a PackageManager from a DashboardFragment through
 * DashboardSubModule.Companion.providePackageManager, so the fragment itself must be bound in the
 * graph that supplies the provider.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardSubModule_Companion_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final Provider<DashboardFragment> fragmentProvider;

  public DashboardSubModule_Companion_ProvidePackageManagerFactory(
      Provider<DashboardFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PackageManager get() {
    // The fragment is requested at each get(), not captured at create time; a null PackageManager
    // is rejected by checkNotNullFromProvides.
    return providePackageManager(fragmentProvider.get());
  }

  public static DashboardSubModule_Companion_ProvidePackageManagerFactory create(
      Provider<DashboardFragment> fragmentProvider) {
    return new DashboardSubModule_Companion_ProvidePackageManagerFactory(fragmentProvider);
  }

  public static PackageManager providePackageManager(DashboardFragment fragment) {
    return Preconditions.checkNotNullFromProvides(DashboardSubModule.Companion.providePackageManager(fragment));
  }
}
