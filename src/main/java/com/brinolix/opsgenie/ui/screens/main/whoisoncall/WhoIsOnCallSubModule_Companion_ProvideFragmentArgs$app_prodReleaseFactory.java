/*
 * Supplies a Bundle of fragment arguments to Dagger by taking the WhoIsOnCallFragment from its
 * provider and passing it to the provideFragmentArgs$app_prodRelease method of
 * WhoIsOnCallSubModule's companion, which produces the result.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhoIsOnCallSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory implements Factory<Bundle> {
  private final Provider<WhoIsOnCallFragment> fragmentProvider;

  public WhoIsOnCallSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(
      Provider<WhoIsOnCallFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideFragmentArgs$app_prodRelease(fragmentProvider.get());
  }

  public static WhoIsOnCallSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory create(
      Provider<WhoIsOnCallFragment> fragmentProvider) {
    return new WhoIsOnCallSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(fragmentProvider);
  }

  /**
   * Unlike the package manager provider, no not-null check is applied here, so whatever the
   * companion returns, null included, passes straight through.
   */
  public static Bundle provideFragmentArgs$app_prodRelease(WhoIsOnCallFragment fragment) {
    return WhoIsOnCallSubModule.Companion.provideFragmentArgs$app_prodRelease(fragment);
  }
}
