/*
 * Derives the entry id string from the timeline entry that entryProvider supplies, through the
 * module's companion provideEntryId, once per get.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit;

import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditCustomIncidentTimelineEntryModule_Companion_ProvideEntryIdFactory implements Factory<String> {
  private final Provider<IncidentTimelineCustomUserEntry> entryProvider;

  public AddEditCustomIncidentTimelineEntryModule_Companion_ProvideEntryIdFactory(
      Provider<IncidentTimelineCustomUserEntry> entryProvider) {
    this.entryProvider = entryProvider;
  }

  @Override
  public String get() {
    return provideEntryId(entryProvider.get());
  }

  public static AddEditCustomIncidentTimelineEntryModule_Companion_ProvideEntryIdFactory create(
      Provider<IncidentTimelineCustomUserEntry> entryProvider) {
    return new AddEditCustomIncidentTimelineEntryModule_Companion_ProvideEntryIdFactory(entryProvider);
  }

  public static String provideEntryId(IncidentTimelineCustomUserEntry entry) {
    // No null check is made, so a null id from the module is handed on as it is.
    return AddEditCustomIncidentTimelineEntryModule.Companion.provideEntryId(entry);
  }
}
