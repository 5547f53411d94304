/*
 * Supplies the incident id for the add/edit screen, working like the list screen's id factory but
 * with IncidentAddEditExtraPropertyFragment as its input. get() takes the fragment from its
 * provider and calls the static provideIncidentId, which asks the module companion for the id and
 * rejects a null result.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentAddEditExtraPropertyModule_Companion_ProvideIncidentIdFactory implements Factory<String> {
  private final Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider;

  public IncidentAddEditExtraPropertyModule_Companion_ProvideIncidentIdFactory(
      Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideIncidentId(fragmentProvider.get());
  }

  /**
   * Builds a new factory on each call, so instances are not shared.
   */
  public static IncidentAddEditExtraPropertyModule_Companion_ProvideIncidentIdFactory create(
      Provider<IncidentAddEditExtraPropertyFragment> fragmentProvider) {
    return new IncidentAddEditExtraPropertyModule_Companion_ProvideIncidentIdFactory(fragmentProvider);
  }

  public static String provideIncidentId(IncidentAddEditExtraPropertyFragment fragment) {
    return Preconditions.checkNotNullFromProvides(IncidentAddEditExtraPropertyModule.Companion.provideIncidentId(fragment));
  }
}
