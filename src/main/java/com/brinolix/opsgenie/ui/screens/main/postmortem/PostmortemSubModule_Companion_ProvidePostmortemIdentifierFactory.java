/*
 * Supplies the PostmortemIdentifier for the postmortem subcomponent. get takes the current
 * fragment from its provider and passes it to
 * PostmortemSubModule.Companion.providePostmortemIdentifier, so the identifier is derived from the
 * fragment being injected.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import com.brinolix.opsgenie.domain.model.PostmortemIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostmortemSubModule_Companion_ProvidePostmortemIdentifierFactory implements Factory<PostmortemIdentifier> {
  private final Provider<PostmortemFragment> fragmentProvider;

  public PostmortemSubModule_Companion_ProvidePostmortemIdentifierFactory(
      Provider<PostmortemFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PostmortemIdentifier get() {
    return providePostmortemIdentifier(fragmentProvider.get());
  }

  public static PostmortemSubModule_Companion_ProvidePostmortemIdentifierFactory create(
      Provider<PostmortemFragment> fragmentProvider) {
    return new PostmortemSubModule_Companion_ProvidePostmortemIdentifierFactory(fragmentProvider);
  }

  public static PostmortemIdentifier providePostmortemIdentifier(PostmortemFragment fragment) {
    // A null identifier makes Dagger's check throw a NullPointerException here, during provision,
    // rather than later inside the view model that receives it.
    return Preconditions.checkNotNullFromProvides(PostmortemSubModule.Companion.providePostmortemIdentifier(fragment));
  }
}
