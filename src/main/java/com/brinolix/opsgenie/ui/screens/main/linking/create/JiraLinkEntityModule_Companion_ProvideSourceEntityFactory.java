/*
 * Provides the LinkingSourceEntity by resolving the fragment and asking the module companion for
 * it; a null result raises NullPointerException.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraLinkEntityModule_Companion_ProvideSourceEntityFactory implements Factory<LinkingSourceEntity> {
  /**
   * Holds a fragment provider rather than the fragment itself, so the lookup happens at each get
   * call rather than at construction.
   */
  private final Provider<JiraLinkEntityFragment> fragmentProvider;

  public JiraLinkEntityModule_Companion_ProvideSourceEntityFactory(
      Provider<JiraLinkEntityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LinkingSourceEntity get() {
    return provideSourceEntity(fragmentProvider.get());
  }

  public static JiraLinkEntityModule_Companion_ProvideSourceEntityFactory create(
      Provider<JiraLinkEntityFragment> fragmentProvider) {
    return new JiraLinkEntityModule_Companion_ProvideSourceEntityFactory(fragmentProvider);
  }

  public static LinkingSourceEntity provideSourceEntity(JiraLinkEntityFragment fragment) {
    return Preconditions.checkNotNullFromProvides(JiraLinkEntityModule.Companion.provideSourceEntity(fragment));
  }
}
