/*
 * Derives the SavedSearchType binding from the edit dialog fragment. get fetches the fragment from
 * its provider and asks the module companion's provideSavedSearchType for the type. The fragment
 * must therefore be available before the type is requested, and a null result is rejected by
 * checkNotNullFromProvides.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit;

import com.brinolix.opsgenie.domain.model.SavedSearchType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardEditSavedSearchesModule_Companion_ProvideSavedSearchTypeFactory implements Factory<SavedSearchType> {
  private final Provider<DashboardEditSavedSearchesDialogFragment> fragmentProvider;

  public DashboardEditSavedSearchesModule_Companion_ProvideSavedSearchTypeFactory(
      Provider<DashboardEditSavedSearchesDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SavedSearchType get() {
    return provideSavedSearchType(fragmentProvider.get());
  }

  public static DashboardEditSavedSearchesModule_Companion_ProvideSavedSearchTypeFactory create(
      Provider<DashboardEditSavedSearchesDialogFragment> fragmentProvider) {
    return new DashboardEditSavedSearchesModule_Companion_ProvideSavedSearchTypeFactory(fragmentProvider);
  }

  /**
   * Static form of the same lookup, for callers that already hold the fragment.
   */
  public static SavedSearchType provideSavedSearchType(
      DashboardEditSavedSearchesDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(DashboardEditSavedSearchesModule.Companion.provideSavedSearchType(fragment));
  }
}
