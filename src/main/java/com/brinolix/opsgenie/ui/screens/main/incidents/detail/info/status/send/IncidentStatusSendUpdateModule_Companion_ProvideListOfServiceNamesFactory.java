/*
 * Supplies the names of services for the status update screen as a List<String>, which the module
 * companion takes from the fragment. get() fetches the fragment and calls the static
 * provideListOfServiceNames.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class IncidentStatusSendUpdateModule_Companion_ProvideListOfServiceNamesFactory implements Factory<List<String>> {
  private final Provider<IncidentStatusSendUpdateFragment> fragmentProvider;

  public IncidentStatusSendUpdateModule_Companion_ProvideListOfServiceNamesFactory(
      Provider<IncidentStatusSendUpdateFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public List<String> get() {
    return provideListOfServiceNames(fragmentProvider.get());
  }

  public static IncidentStatusSendUpdateModule_Companion_ProvideListOfServiceNamesFactory create(
      Provider<IncidentStatusSendUpdateFragment> fragmentProvider) {
    return new IncidentStatusSendUpdateModule_Companion_ProvideListOfServiceNamesFactory(fragmentProvider);
  }

  public static List<String> provideListOfServiceNames(IncidentStatusSendUpdateFragment fragment) {
    // A null list throws a NullPointerException here. An empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(IncidentStatusSendUpdateModule.Companion.provideListOfServiceNames(fragment));
  }
}
