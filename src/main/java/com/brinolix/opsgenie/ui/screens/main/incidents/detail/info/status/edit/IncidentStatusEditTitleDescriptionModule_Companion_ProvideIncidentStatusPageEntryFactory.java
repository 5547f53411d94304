/*
 * Supplies the IncidentStatusPageEntry being edited, which the module companion takes from the
 * fragment. get() resolves the fragment and passes it to the static
 * provideIncidentStatusPageEntry, which can also be called directly with a fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit;

import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusPageEntryFactory implements Factory<IncidentStatusPageEntry> {
  private final Provider<IncidentStatusEditTitleDescriptionFragment> fragmentProvider;

  public IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusPageEntryFactory(
      Provider<IncidentStatusEditTitleDescriptionFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IncidentStatusPageEntry get() {
    // The fragment is looked up on every get(), so this factory holds no entry between calls.
    return provideIncidentStatusPageEntry(fragmentProvider.get());
  }

  public static IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusPageEntryFactory create(
      Provider<IncidentStatusEditTitleDescriptionFragment> fragmentProvider) {
    return new IncidentStatusEditTitleDescriptionModule_Companion_ProvideIncidentStatusPageEntryFactory(fragmentProvider);
  }

  public static IncidentStatusPageEntry provideIncidentStatusPageEntry(
      IncidentStatusEditTitleDescriptionFragment fragment) {
    // A null entry from the companion throws a NullPointerException here, before any view model
    // receives it.
    return Preconditions.checkNotNullFromProvides(IncidentStatusEditTitleDescriptionModule.Companion.provideIncidentStatusPageEntry(fragment));
  }
}
