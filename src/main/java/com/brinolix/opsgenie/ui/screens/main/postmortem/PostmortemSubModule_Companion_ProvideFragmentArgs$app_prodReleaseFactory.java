/*
 * Supplies the argument Bundle of the PostmortemFragment being injected. get takes the fragment
 * from its provider and passes it to
 * PostmortemSubModule.Companion.provideFragmentArgs$app_prodRelease.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostmortemSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory implements Factory<Bundle> {
  private final Provider<PostmortemFragment> fragmentProvider;

  public PostmortemSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(
      Provider<PostmortemFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideFragmentArgs$app_prodRelease(fragmentProvider.get());
  }

  public static PostmortemSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory create(
      Provider<PostmortemFragment> fragmentProvider) {
    return new PostmortemSubModule_Companion_ProvideFragmentArgs$app_prodReleaseFactory(fragmentProvider);
  }

  public static Bundle provideFragmentArgs$app_prodRelease(PostmortemFragment fragment) {
    // No not-null check wraps this call, unlike the identifier and subject providers in this
    // package. Whatever the module method returns, null included, is handed on unchanged.
    return PostmortemSubModule.Companion.provideFragmentArgs$app_prodRelease(fragment);
  }
}
