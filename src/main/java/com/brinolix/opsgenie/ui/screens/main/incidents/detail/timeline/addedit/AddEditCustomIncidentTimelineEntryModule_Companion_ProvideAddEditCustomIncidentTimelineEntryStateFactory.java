/*
 * Builds the add/edit screen's starting state from the entry supplied by entryProvider, through
 * the module's companion provideAddEditCustomIncidentTimelineEntryState. The entry is handed on
 * without any check, so the module decides what state a null entry gives.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit;

import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddEditCustomIncidentTimelineEntryModule_Companion_ProvideAddEditCustomIncidentTimelineEntryStateFactory implements Factory<AddEditCustomIncidentTimelineEntryState> {
  private final Provider<IncidentTimelineCustomUserEntry> entryProvider;

  public AddEditCustomIncidentTimelineEntryModule_Companion_ProvideAddEditCustomIncidentTimelineEntryStateFactory(
      Provider<IncidentTimelineCustomUserEntry> entryProvider) {
    this.entryProvider = entryProvider;
  }

  @Override
  public AddEditCustomIncidentTimelineEntryState get() {
    return provideAddEditCustomIncidentTimelineEntryState(entryProvider.get());
  }

  public static AddEditCustomIncidentTimelineEntryModule_Companion_ProvideAddEditCustomIncidentTimelineEntryStateFactory create(
      Provider<IncidentTimelineCustomUserEntry> entryProvider) {
    return new AddEditCustomIncidentTimelineEntryModule_Companion_ProvideAddEditCustomIncidentTimelineEntryStateFactory(entryProvider);
  }

  public static AddEditCustomIncidentTimelineEntryState provideAddEditCustomIncidentTimelineEntryState(
      IncidentTimelineCustomUserEntry entry) {
    // The state itself must not be null: checkNotNullFromProvides throws when the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(AddEditCustomIncidentTimelineEntryModule.Companion.provideAddEditCustomIncidentTimelineEntryState(entry));
  }
}
