/*
 * Supplies a GeniebarProvider by passing the fragment from fragmentProvider to
 * JiraSearchEntityModule.Companion.bindFragmentAsGeniebarProvider. get resolves the fragment on
 * every call and delegates to the static method, which can also be used without a factory
 * instance.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JiraSearchEntityModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<JiraSearchEntityFragment> fragmentProvider;

  public JiraSearchEntityModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<JiraSearchEntityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static JiraSearchEntityModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<JiraSearchEntityFragment> fragmentProvider) {
    return new JiraSearchEntityModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(JiraSearchEntityFragment fragment) {
    // checkNotNullFromProvides turns a null result from the companion method into a
    // NullPointerException, so callers never receive a null GeniebarProvider from here.
    return Preconditions.checkNotNullFromProvides(JiraSearchEntityModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
