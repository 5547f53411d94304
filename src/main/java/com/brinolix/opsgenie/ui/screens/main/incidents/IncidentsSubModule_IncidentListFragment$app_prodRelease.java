/*
 * Registers IncidentListFragment for Android injection. Its subcomponent factory is bound into the
 * class-keyed AndroidInjector factory map under the fragment's class.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import com.brinolix.opsgenie.ui.screens.main.incidents.list.IncidentListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = IncidentsSubModule_IncidentListFragment$app_prodRelease.IncidentListFragmentSubcomponent.class
)
public abstract class IncidentsSubModule_IncidentListFragment$app_prodRelease {
  private IncidentsSubModule_IncidentListFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(IncidentListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentListFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so the list fragment is injected only with
   * bindings inherited from the enclosing components.
   */
  @Subcomponent
  public interface IncidentListFragmentSubcomponent extends AndroidInjector<IncidentListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentListFragment> {}
  }
}
