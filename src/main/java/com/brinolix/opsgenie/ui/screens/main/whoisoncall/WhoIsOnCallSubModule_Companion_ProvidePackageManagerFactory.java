/*
 * Supplies a PackageManager to Dagger: each get call fetches the WhoIsOnCallFragment from its
 * provider and delegates to the providePackageManager method of WhoIsOnCallSubModule's companion.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhoIsOnCallSubModule_Companion_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final Provider<WhoIsOnCallFragment> fragmentProvider;

  public WhoIsOnCallSubModule_Companion_ProvidePackageManagerFactory(
      Provider<WhoIsOnCallFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(fragmentProvider.get());
  }

  public static WhoIsOnCallSubModule_Companion_ProvidePackageManagerFactory create(
      Provider<WhoIsOnCallFragment> fragmentProvider) {
    return new WhoIsOnCallSubModule_Companion_ProvidePackageManagerFactory(fragmentProvider);
  }

  public static PackageManager providePackageManager(WhoIsOnCallFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so a
    // missing package manager fails at injection time instead of reaching consumers as null.
    return Preconditions.checkNotNullFromProvides(WhoIsOnCallSubModule.Companion.providePackageManager(fragment));
  }
}
