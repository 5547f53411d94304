/*
 * Supplies the postmortem id string for the summary screen. It takes the fragment from its
 * provider and passes it to the module companion's providePostmortemId. The result goes through
 * Preconditions.checkNotNullFromProvides, so a null id throws NullPointerException at lookup time
 * instead of reaching whatever consumes the string.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostmortemSummaryModule_Companion_ProvidePostmortemIdFactory implements Factory<String> {
  private final Provider<PostmortemSummaryFragment> fragmentProvider;

  public PostmortemSummaryModule_Companion_ProvidePostmortemIdFactory(
      Provider<PostmortemSummaryFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return providePostmortemId(fragmentProvider.get());
  }

  public static PostmortemSummaryModule_Companion_ProvidePostmortemIdFactory create(
      Provider<PostmortemSummaryFragment> fragmentProvider) {
    return new PostmortemSummaryModule_Companion_ProvidePostmortemIdFactory(fragmentProvider);
  }

  public static String providePostmortemId(PostmortemSummaryFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PostmortemSummaryModule.Companion.providePostmortemId(fragment));
  }
}
