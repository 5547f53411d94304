/*
 * Produces a GeniebarProvider from the Jira link fragment: get resolves the fragment from its
 * provider and passes it to the module companion's bindFragmentAsGeniebarProvider, and the result
 * is checked for null before it is returned. No instance is cached, so each get call repeats the
 * module call.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraLinkEntityModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<JiraLinkEntityFragment> fragmentProvider;

  public JiraLinkEntityModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<JiraLinkEntityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static JiraLinkEntityModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<JiraLinkEntityFragment> fragmentProvider) {
    return new JiraLinkEntityModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(JiraLinkEntityFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // instead of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(JiraLinkEntityModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
