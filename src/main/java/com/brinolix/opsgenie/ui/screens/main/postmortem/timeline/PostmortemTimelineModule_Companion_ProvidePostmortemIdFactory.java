/*
 * Supplies the postmortem id string for the timeline screen. It takes the fragment from its
 * provider and passes it to the timeline module companion's providePostmortemId.
 * Preconditions.checkNotNullFromProvides turns a null result into a NullPointerException at lookup
 * time, so a missing id never reaches what consumes this string.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostmortemTimelineModule_Companion_ProvidePostmortemIdFactory implements Factory<String> {
  private final Provider<PostmortemTimelineFragment> fragmentProvider;

  public PostmortemTimelineModule_Companion_ProvidePostmortemIdFactory(
      Provider<PostmortemTimelineFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return providePostmortemId(fragmentProvider.get());
  }

  public static PostmortemTimelineModule_Companion_ProvidePostmortemIdFactory create(
      Provider<PostmortemTimelineFragment> fragmentProvider) {
    return new PostmortemTimelineModule_Companion_ProvidePostmortemIdFactory(fragmentProvider);
  }

  public static String providePostmortemId(PostmortemTimelineFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PostmortemTimelineModule.Companion.providePostmortemId(fragment));
  }
}
