/*
 * Lets a DispatchingAndroidInjector inject AddTagsDialogFragment by binding the dialog's
 * subcomponent factory into the class-keyed injector-factory map.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info;

import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.class
)
public abstract class IncidentDetailInfoSubModule_AddTagsFragment {
  /**
   * Private so the module is never instantiated; Dagger only reads its abstract binding.
   */
  private IncidentDetailInfoSubModule_AddTagsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddTagsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddTagsDialogFragmentSubcomponent.Factory builder);

  /**
   * AddTagsModule is installed only inside this subcomponent, so its bindings are visible to the
   * tags dialog and not to the enclosing graph.
   */
  @Subcomponent(
      modules = {
          AddTagsModule.class
      }
  )
  public interface AddTagsDialogFragmentSubcomponent extends AndroidInjector<AddTagsDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddTagsDialogFragment> {}
  }
}
