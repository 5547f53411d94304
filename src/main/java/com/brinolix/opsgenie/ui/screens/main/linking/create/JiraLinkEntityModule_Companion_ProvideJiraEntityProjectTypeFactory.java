/*
 * Yields the JiraEntityProjectType by resolving the fragment and passing it to the module
 * companion's provideJiraEntityProjectType, then rejecting a null result. The fragment is fetched
 * anew on each get, so the value reflects whichever fragment the provider returns at that moment.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create;

import com.brinolix.opsgenie.domain.model.JiraEntityProjectType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraLinkEntityModule_Companion_ProvideJiraEntityProjectTypeFactory implements Factory<JiraEntityProjectType> {
  private final Provider<JiraLinkEntityFragment> fragmentProvider;

  public JiraLinkEntityModule_Companion_ProvideJiraEntityProjectTypeFactory(
      Provider<JiraLinkEntityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JiraEntityProjectType get() {
    return provideJiraEntityProjectType(fragmentProvider.get());
  }

  public static JiraLinkEntityModule_Companion_ProvideJiraEntityProjectTypeFactory create(
      Provider<JiraLinkEntityFragment> fragmentProvider) {
    return new JiraLinkEntityModule_Companion_ProvideJiraEntityProjectTypeFactory(fragmentProvider);
  }

  /**
   * Static entry point that bypasses the provider; it still throws NullPointerException when the
   * module returns null.
   */
  public static JiraEntityProjectType provideJiraEntityProjectType(JiraLinkEntityFragment fragment) {
    return Preconditions.checkNotNullFromProvides(JiraLinkEntityModule.Companion.provideJiraEntityProjectType(fragment));
  }
}
