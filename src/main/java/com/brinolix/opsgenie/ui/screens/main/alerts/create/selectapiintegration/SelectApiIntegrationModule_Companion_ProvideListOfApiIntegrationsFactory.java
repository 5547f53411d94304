/*
 * Supplies the list of ApiIntegration items for the selection dialog, taken from the fragment by
 * SelectApiIntegrationModule.Companion.provideListOfApiIntegrations. checkNotNullFromProvides
 * turns a null list into an exception. An empty list passes through unchanged, so consumers must
 * handle zero entries.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration;

import com.brinolix.opsgenie.domain.model.ApiIntegration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SelectApiIntegrationModule_Companion_ProvideListOfApiIntegrationsFactory implements Factory<List<ApiIntegration>> {
  private final Provider<SelectApiIntegrationDialogFragment> fragmentProvider;

  public SelectApiIntegrationModule_Companion_ProvideListOfApiIntegrationsFactory(
      Provider<SelectApiIntegrationDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public List<ApiIntegration> get() {
    // The list is fetched on every call and returned as received; nothing here copies it.
    return provideListOfApiIntegrations(fragmentProvider.get());
  }

  public static SelectApiIntegrationModule_Companion_ProvideListOfApiIntegrationsFactory create(
      Provider<SelectApiIntegrationDialogFragment> fragmentProvider) {
    return new SelectApiIntegrationModule_Companion_ProvideListOfApiIntegrationsFactory(fragmentProvider);
  }

  public static List<ApiIntegration> provideListOfApiIntegrations(
      SelectApiIntegrationDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(SelectApiIntegrationModule.Companion.provideListOfApiIntegrations(fragment));
  }
}
