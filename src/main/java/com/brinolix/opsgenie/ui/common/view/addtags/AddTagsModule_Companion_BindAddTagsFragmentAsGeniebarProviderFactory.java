/*
 * Supplies a GeniebarProvider by passing an AddTagsDialogFragment through
 * AddTagsModule.Companion.bindAddTagsFragmentAsGeniebarProvider. get() takes the fragment from its
 * provider when it runs, so the result depends on whichever fragment the graph yields at that
 * moment.
 */
package com.brinolix.opsgenie.ui.common.view.addtags;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddTagsModule_Companion_BindAddTagsFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<AddTagsDialogFragment> addTagsDialogFragmentProvider;

  public AddTagsModule_Companion_BindAddTagsFragmentAsGeniebarProviderFactory(
      Provider<AddTagsDialogFragment> addTagsDialogFragmentProvider) {
    this.addTagsDialogFragmentProvider = addTagsDialogFragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindAddTagsFragmentAsGeniebarProvider(addTagsDialogFragmentProvider.get());
  }

  public static AddTagsModule_Companion_BindAddTagsFragmentAsGeniebarProviderFactory create(
      Provider<AddTagsDialogFragment> addTagsDialogFragmentProvider) {
    return new AddTagsModule_Companion_BindAddTagsFragmentAsGeniebarProviderFactory(addTagsDialogFragmentProvider);
  }

  public static GeniebarProvider bindAddTagsFragmentAsGeniebarProvider(
      AddTagsDialogFragment addTagsDialogFragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never returns null here.
    return Preconditions.checkNotNullFromProvides(AddTagsModule.Companion.bindAddTagsFragmentAsGeniebarProvider(addTagsDialogFragment));
  }
}
