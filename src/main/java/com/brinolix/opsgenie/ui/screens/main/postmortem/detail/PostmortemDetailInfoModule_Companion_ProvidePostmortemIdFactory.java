package com.brinolix.opsgenie.ui.screens.main.postmortem.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostmortemDetailInfoModule_Companion_ProvidePostmortemIdFactory implements Factory<String> {
  private final Provider<PostmortemDetailInfoFragment> fragmentProvider;

  public PostmortemDetailInfoModule_Companion_ProvidePostmortemIdFactory(
      Provider<PostmortemDetailInfoFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return providePostmortemId(fragmentProvider.get());
  }

  public static PostmortemDetailInfoModule_Companion_ProvidePostmortemIdFactory create(
      Provider<PostmortemDetailInfoFragment> fragmentProvider) {
    return new PostmortemDetailInfoModule_Companion_ProvidePostmortemIdFactory(fragmentProvider);
  }

  public static String providePostmortemId(PostmortemDetailInfoFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PostmortemDetailInfoModule.Companion.providePostmortemId(fragment));
  }
}
