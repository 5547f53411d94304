package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostmortemAttachmentModule_Companion_ProvidePostmortemIdFactory implements Factory<String> {
  private final Provider<PostmortemAttachmentFragment> fragmentProvider;

  public PostmortemAttachmentModule_Companion_ProvidePostmortemIdFactory(
      Provider<PostmortemAttachmentFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return providePostmortemId(fragmentProvider.get());
  }

  public static PostmortemAttachmentModule_Companion_ProvidePostmortemIdFactory create(
      Provider<PostmortemAttachmentFragment> fragmentProvider) {
    return new PostmortemAttachmentModule_Companion_ProvidePostmortemIdFactory(fragmentProvider);
  }

  public static String providePostmortemId(PostmortemAttachmentFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PostmortemAttachmentModule.Companion.providePostmortemId(fragment));
  }
}
