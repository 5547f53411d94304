/*
 * Supplies the GeniebarProvider for the add/edit timeline entry screen by passing the fragment
 * from fragmentProvider to the module's companion bindFragmentAsGeniebarProvider. Each get asks
 * the fragment provider again, so nothing is cached here.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddEditCustomIncidentTimelineEntryModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<AddEditCustomIncidentTimelineEntryDialogFragment> fragmentProvider;

  public AddEditCustomIncidentTimelineEntryModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<AddEditCustomIncidentTimelineEntryDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static AddEditCustomIncidentTimelineEntryModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<AddEditCustomIncidentTimelineEntryDialogFragment> fragmentProvider) {
    return new AddEditCustomIncidentTimelineEntryModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      AddEditCustomIncidentTimelineEntryDialogFragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so a null geniebar provider
    // never leaves this factory.
    return Preconditions.checkNotNullFromProvides(AddEditCustomIncidentTimelineEntryModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
