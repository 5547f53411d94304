/*
 * Supplies the fragment's argument Bundle to the dependency graph. It takes the DirectoryFragment
 * from its provider and passes it to DirectorySubModule.Companion.provideFragmentArgs, so the
 * bundle always comes from the fragment instance the subcomponent was created for.
 */
package com.brinolix.opsgenie.ui.screens.main.directory;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectorySubModule_Companion_ProvideFragmentArgsFactory implements Factory<Bundle> {
  private final Provider<DirectoryFragment> fragmentProvider;

  public DirectorySubModule_Companion_ProvideFragmentArgsFactory(
      Provider<DirectoryFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The fragment is fetched and the companion method is called on every get, so no Bundle is
   * cached here.
   */
  @Override
  public Bundle get() {
    return provideFragmentArgs(fragmentProvider.get());
  }

  public static DirectorySubModule_Companion_ProvideFragmentArgsFactory create(
      Provider<DirectoryFragment> fragmentProvider) {
    return new DirectorySubModule_Companion_ProvideFragmentArgsFactory(fragmentProvider);
  }

  /**
   * Static form for callers that already hold the fragment; it forwards to the companion method
   * unchanged.
   */
  public static Bundle provideFragmentArgs(DirectoryFragment fragment) {
    return DirectorySubModule.Companion.provideFragmentArgs(fragment);
  }
}
