/*
 * Supplies a PackageManager derived from the IncidentsFragment being injected. It resolves the
 * fragment from its provider and delegates to providePackageManager on
 * IncidentsSubModule.Companion.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsSubModule_Companion_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final Provider<IncidentsFragment> fragmentProvider;

  public IncidentsSubModule_Companion_ProvidePackageManagerFactory(
      Provider<IncidentsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(fragmentProvider.get());
  }

  public static IncidentsSubModule_Companion_ProvidePackageManagerFactory create(
      Provider<IncidentsFragment> fragmentProvider) {
    return new IncidentsSubModule_Companion_ProvidePackageManagerFactory(fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the companion method returns null. A
   * missing package manager therefore fails at injection time instead of at its first use.
   */
  public static PackageManager providePackageManager(IncidentsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(IncidentsSubModule.Companion.providePackageManager(fragment));
  }
}
