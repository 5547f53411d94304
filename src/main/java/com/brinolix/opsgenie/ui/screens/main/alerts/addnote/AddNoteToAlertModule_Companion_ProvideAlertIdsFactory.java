/*
 * Supplies the list of alert ids for the add-note screen by passing the fragment from
 * fragmentProvider to the module's provideAlertIds. A null result is rejected before the list is
 * returned.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AddNoteToAlertModule_Companion_ProvideAlertIdsFactory implements Factory<List<AlertIdAndTinyId>> {
  private final Provider<AddNoteToAlertDialogFragment> fragmentProvider;

  public AddNoteToAlertModule_Companion_ProvideAlertIdsFactory(
      Provider<AddNoteToAlertDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public List<AlertIdAndTinyId> get() {
    // The fragment is fetched from fragmentProvider on every call, and nothing is cached.
    return provideAlertIds(fragmentProvider.get());
  }

  public static AddNoteToAlertModule_Companion_ProvideAlertIdsFactory create(
      Provider<AddNoteToAlertDialogFragment> fragmentProvider) {
    return new AddNoteToAlertModule_Companion_ProvideAlertIdsFactory(fragmentProvider);
  }

  public static List<AlertIdAndTinyId> provideAlertIds(AddNoteToAlertDialogFragment fragment) {
    // Throws NullPointerException if the module returns null. An empty list passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(AddNoteToAlertModule.Companion.provideAlertIds(fragment));
  }
}
