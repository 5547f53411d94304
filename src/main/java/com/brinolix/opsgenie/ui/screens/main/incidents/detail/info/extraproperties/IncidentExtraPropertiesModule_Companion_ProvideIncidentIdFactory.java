/*
 * Supplies the incident id string for the extra-properties screen by passing the fragment from its
 * provider to the module companion's provideIncidentId. The companion's result goes through
 * checkNotNullFromProvides, so a null id fails at once with a NullPointerException instead of
 * reaching the view model.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentExtraPropertiesModule_Companion_ProvideIncidentIdFactory implements Factory<String> {
  private final Provider<IncidentExtraPropertiesFragment> fragmentProvider;

  public IncidentExtraPropertiesModule_Companion_ProvideIncidentIdFactory(
      Provider<IncidentExtraPropertiesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched again on every call, and the id is not cached.
    return provideIncidentId(fragmentProvider.get());
  }

  public static IncidentExtraPropertiesModule_Companion_ProvideIncidentIdFactory create(
      Provider<IncidentExtraPropertiesFragment> fragmentProvider) {
    return new IncidentExtraPropertiesModule_Companion_ProvideIncidentIdFactory(fragmentProvider);
  }

  public static String provideIncidentId(IncidentExtraPropertiesFragment fragment) {
    return Preconditions.checkNotNullFromProvides(IncidentExtraPropertiesModule.Companion.provideIncidentId(fragment));
  }
}
