/*
 * Supplies the AddTagsType for the add-tags view model by passing an AddTagsDialogFragment through
 * AddTagsModule.Companion.provideAddTagsType. The fragment is fetched when get() runs. If the
 * module method returns null, checkNotNullFromProvides throws an exception instead of returning
 * the null.
 */
package com.brinolix.opsgenie.ui.common.view.addtags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddTagsModule_Companion_ProvideAddTagsTypeFactory implements Factory<AddTagsViewModel.AddTagsType> {
  private final Provider<AddTagsDialogFragment> fragmentProvider;

  public AddTagsModule_Companion_ProvideAddTagsTypeFactory(
      Provider<AddTagsDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AddTagsViewModel.AddTagsType get() {
    return provideAddTagsType(fragmentProvider.get());
  }

  public static AddTagsModule_Companion_ProvideAddTagsTypeFactory create(
      Provider<AddTagsDialogFragment> fragmentProvider) {
    return new AddTagsModule_Companion_ProvideAddTagsTypeFactory(fragmentProvider);
  }

  public static AddTagsViewModel.AddTagsType provideAddTagsType(AddTagsDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(AddTagsModule.Companion.provideAddTagsType(fragment));
  }
}
