/*
 * Registers IncidentsFragment for Android injection. Its subcomponent factory is bound into the
 * class-keyed map of AndroidInjector factories, so a dispatching injector can build an
 * IncidentsFragmentSubcomponent for the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = IncidentsModule_IncidentsFragment$app_prodRelease.IncidentsFragmentSubcomponent.class
)
public abstract class IncidentsModule_IncidentsFragment$app_prodRelease {
  private IncidentsModule_IncidentsFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(IncidentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentsFragmentSubcomponent.Factory builder);

  /**
   * IncidentsSubModule is installed here, so its bindings are only available while injecting
   * IncidentsFragment.
   */
  @Subcomponent(modules = {
      IncidentsSubModule.class
  })
  public interface IncidentsFragmentSubcomponent extends AndroidInjector<IncidentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentsFragment> {}
  }
}
