/*
 * Supplies a GeniebarProvider for the add-note screen by taking the AddNoteToAlertDialogFragment
 * from fragmentProvider and passing it to the module's bindFragmentAsGeniebarProvider. The result
 * is checked for null, so a null from the module fails here rather than later.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddNoteToAlertModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<AddNoteToAlertDialogFragment> fragmentProvider;

  public AddNoteToAlertModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<AddNoteToAlertDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    // The fragment is fetched on every get() call, and no result is cached.
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static AddNoteToAlertModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<AddNoteToAlertDialogFragment> fragmentProvider) {
    return new AddNoteToAlertModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      AddNoteToAlertDialogFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException on a null result and otherwise returns
    // it unchanged.
    return Preconditions.checkNotNullFromProvides(AddNoteToAlertModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
