/*
 * Takes the incident id for the add/edit screen from the dialog fragment through the module's
 * companion provideIncidentId, asking fragmentProvider again on each get.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddEditCustomIncidentTimelineEntryModule_Companion_ProvideIncidentIdFactory implements Factory<String> {
  private final Provider<AddEditCustomIncidentTimelineEntryDialogFragment> fragmentProvider;

  public AddEditCustomIncidentTimelineEntryModule_Companion_ProvideIncidentIdFactory(
      Provider<AddEditCustomIncidentTimelineEntryDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideIncidentId(fragmentProvider.get());
  }

  public static AddEditCustomIncidentTimelineEntryModule_Companion_ProvideIncidentIdFactory create(
      Provider<AddEditCustomIncidentTimelineEntryDialogFragment> fragmentProvider) {
    return new AddEditCustomIncidentTimelineEntryModule_Companion_ProvideIncidentIdFactory(fragmentProvider);
  }

  public static String provideIncidentId(
      AddEditCustomIncidentTimelineEntryDialogFragment fragment) {
    // The id must be non-null: checkNotNullFromProvides throws when the module returns null,
    // unlike the entry and entry id factories, which pass null through.
    return Preconditions.checkNotNullFromProvides(AddEditCustomIncidentTimelineEntryModule.Companion.provideIncidentId(fragment));
  }
}
