/*
 * Reads the timeline entry to edit out of the add/edit dialog fragment by calling the module's
 * companion provideCustomIncidentTimelineEntry on the fragment from fragmentProvider, asking for
 * the fragment anew on each get.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit;

import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditCustomIncidentTimelineEntryModule_Companion_ProvideCustomIncidentTimelineEntryFactory implements Factory<IncidentTimelineCustomUserEntry> {
  private final Provider<AddEditCustomIncidentTimelineEntryDialogFragment> fragmentProvider;

  public AddEditCustomIncidentTimelineEntryModule_Companion_ProvideCustomIncidentTimelineEntryFactory(
      Provider<AddEditCustomIncidentTimelineEntryDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IncidentTimelineCustomUserEntry get() {
    return provideCustomIncidentTimelineEntry(fragmentProvider.get());
  }

  public static AddEditCustomIncidentTimelineEntryModule_Companion_ProvideCustomIncidentTimelineEntryFactory create(
      Provider<AddEditCustomIncidentTimelineEntryDialogFragment> fragmentProvider) {
    return new AddEditCustomIncidentTimelineEntryModule_Companion_ProvideCustomIncidentTimelineEntryFactory(fragmentProvider);
  }

  public static IncidentTimelineCustomUserEntry provideCustomIncidentTimelineEntry(
      AddEditCustomIncidentTimelineEntryDialogFragment fragment) {
    // Unlike the incident id and state factories, the result is returned without a null check, so
    // a null entry passes through to whatever depends on it.
    return AddEditCustomIncidentTimelineEntryModule.Companion.provideCustomIncidentTimelineEntry(fragment);
  }
}
