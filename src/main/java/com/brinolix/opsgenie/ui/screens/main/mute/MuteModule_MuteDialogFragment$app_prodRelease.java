/*
 * Registers a Dagger Android injector for MuteDialogFragment. It declares a subcomponent built
 * with MuteSubModule and binds that subcomponent's factory into a map keyed by the fragment's
 * class.
 */
package com.brinolix.opsgenie.ui.screens.main.mute;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MuteModule_MuteDialogFragment$app_prodRelease.MuteDialogFragmentSubcomponent.class)
public abstract class MuteModule_MuteDialogFragment$app_prodRelease {
  private MuteModule_MuteDialogFragment$app_prodRelease() {}

  /**
   * The ClassKey lets a class-keyed injector lookup find this factory when a MuteDialogFragment is
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MuteDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MuteDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = MuteSubModule.class
  )
  public interface MuteDialogFragmentSubcomponent extends AndroidInjector<MuteDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MuteDialogFragment> {}
  }
}
