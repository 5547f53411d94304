/*
 * Connects AddTagsDialogFragment to Android injection by binding its subcomponent Factory into the
 * class-keyed injector map. The subcomponent installs AddTagsModule, so those bindings apply only
 * while that dialog fragment is being injected.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment;
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AlertDetailInfoSubModule_AddTagsFragment.AddTagsDialogFragmentSubcomponent.class
)
public abstract class AlertDetailInfoSubModule_AddTagsFragment {
  private AlertDetailInfoSubModule_AddTagsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddTagsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddTagsDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = AddTagsModule.class
  )
  public interface AddTagsDialogFragmentSubcomponent
      extends AndroidInjector<AddTagsDialogFragment> {
    /**
     * The Factory receives the fragment instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddTagsDialogFragment> {}
  }
}
