/*
 * Supplies the openedFromIncidentDetail flag by resolving the fragment from its provider and
 * passing it to IncidentStatusModule.Companion.provideOpenedFromIncidentDetail.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentStatusModule_Companion_ProvideOpenedFromIncidentDetailFactory implements Factory<Boolean> {
  private final Provider<IncidentStatusFragment> fragmentProvider;

  public IncidentStatusModule_Companion_ProvideOpenedFromIncidentDetailFactory(
      Provider<IncidentStatusFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideOpenedFromIncidentDetail(fragmentProvider.get());
  }

  public static IncidentStatusModule_Companion_ProvideOpenedFromIncidentDetailFactory create(
      Provider<IncidentStatusFragment> fragmentProvider) {
    return new IncidentStatusModule_Companion_ProvideOpenedFromIncidentDetailFactory(fragmentProvider);
  }

  /**
   * Returns a primitive boolean, so no null check is needed, unlike the incident-id factory. get()
   * boxes the value into a Boolean to satisfy Factory.
   */
  public static boolean provideOpenedFromIncidentDetail(IncidentStatusFragment fragment) {
    return IncidentStatusModule.Companion.provideOpenedFromIncidentDetail(fragment);
  }
}
