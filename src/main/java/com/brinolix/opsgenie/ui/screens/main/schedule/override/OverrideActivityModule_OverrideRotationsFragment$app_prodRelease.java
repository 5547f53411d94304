/*
 * Lets AndroidInjector inject OverrideRotationsFragment by binding that fragment's subcomponent
 * factory into the class-keyed map under the fragment's class. The subcomponent lists no modules
 * of its own, so the fragment gets only the bindings visible from the component that installs this
 * module.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override;

import com.brinolix.opsgenie.ui.screens.main.schedule.override.rotations.OverrideRotationsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = OverrideActivityModule_OverrideRotationsFragment$app_prodRelease.OverrideRotationsFragmentSubcomponent.class
)
public abstract class OverrideActivityModule_OverrideRotationsFragment$app_prodRelease {
  /**
   * The class holds only abstract binding declarations, so it is never instantiated.
   */
  private OverrideActivityModule_OverrideRotationsFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(OverrideRotationsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OverrideRotationsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OverrideRotationsFragmentSubcomponent extends AndroidInjector<OverrideRotationsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OverrideRotationsFragment> {}
  }
}
