/*
 * Supplies the IncidentStatusPageUpdateEntry for the status update screen, which the module
 * companion reads from the fragment. get() resolves the fragment and forwards it to the static
 * provideIncidentStatusPageUpdateEntry.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send;

import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentStatusSendUpdateModule_Companion_ProvideIncidentStatusPageUpdateEntryFactory implements Factory<IncidentStatusPageUpdateEntry> {
  private final Provider<IncidentStatusSendUpdateFragment> fragmentProvider;

  public IncidentStatusSendUpdateModule_Companion_ProvideIncidentStatusPageUpdateEntryFactory(
      Provider<IncidentStatusSendUpdateFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IncidentStatusPageUpdateEntry get() {
    return provideIncidentStatusPageUpdateEntry(fragmentProvider.get());
  }

  public static IncidentStatusSendUpdateModule_Companion_ProvideIncidentStatusPageUpdateEntryFactory create(
      Provider<IncidentStatusSendUpdateFragment> fragmentProvider) {
    return new IncidentStatusSendUpdateModule_Companion_ProvideIncidentStatusPageUpdateEntryFactory(fragmentProvider);
  }

  public static IncidentStatusPageUpdateEntry provideIncidentStatusPageUpdateEntry(
      IncidentStatusSendUpdateFragment fragment) {
    // Unlike the neighbouring factories, this result is returned without checkNotNullFromProvides.
    // A null entry from the companion is passed on to the view model as is.
    return IncidentStatusSendUpdateModule.Companion.provideIncidentStatusPageUpdateEntry(fragment);
  }
}
