/*
 * Exposes ExtraPropertiesDialogFragment as a GeniebarProvider. get fetches the fragment from its
 * provider and passes it to ExtraPropertiesModule.Companion.bindFragmentAsGeniebarProvider.
 * Preconditions.checkNotNullFromProvides throws if that method returns null, so no consumer
 * receives a null GeniebarProvider.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtraPropertiesModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<ExtraPropertiesDialogFragment> fragmentProvider;

  public ExtraPropertiesModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<ExtraPropertiesDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    // A fresh lookup runs on every call, so the result follows whatever fragment the provider
    // currently returns.
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static ExtraPropertiesModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<ExtraPropertiesDialogFragment> fragmentProvider) {
    return new ExtraPropertiesModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      ExtraPropertiesDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ExtraPropertiesModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
