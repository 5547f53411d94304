/*
 * Dagger module that registers a subcomponent factory for DashboardEditSavedSearchesDialogFragment
 * in the Android injector map, keyed by that dialog's class, with DashboardEditSavedSearchesModule
 * supplying its bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard;

import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DashboardSubModule_DashboardEditSavedSearchesDialogFragment.DashboardEditSavedSearchesDialogFragmentSubcomponent.class)
public abstract class DashboardSubModule_DashboardEditSavedSearchesDialogFragment {
  private DashboardSubModule_DashboardEditSavedSearchesDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DashboardEditSavedSearchesDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardEditSavedSearchesDialogFragmentSubcomponent.Factory builder);

  /**
   * Unlike the DashboardFragment subcomponent, this one carries no scope annotation, so it cannot
   * hold scoped bindings of its own; as a subcomponent it still sees the bindings of whichever
   * component installs this module.
   */
  @Subcomponent(modules = DashboardEditSavedSearchesModule.class)
  public interface DashboardEditSavedSearchesDialogFragmentSubcomponent extends AndroidInjector<DashboardEditSavedSearchesDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardEditSavedSearchesDialogFragment> {}
  }
}
