/*
 * Registers injection for IncidentExtraPropertiesFragment. The @Binds method adds this
 * subcomponent's Factory to the map of AndroidInjector factories, keyed by the fragment's class.
 * When that fragment is injected, a subcomponent is created with IncidentExtraPropertiesModule's
 * bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        IncidentDetailModule_IncidentExtraPropertiesFragment.IncidentExtraPropertiesFragmentSubcomponent.class)
public abstract class IncidentDetailModule_IncidentExtraPropertiesFragment {
  private IncidentDetailModule_IncidentExtraPropertiesFragment() {}

  /**
   * Only one binding per key is allowed in the map; a second entry for the same fragment class is
   * rejected by Dagger when building.
   */
  @Binds
  @IntoMap
  @ClassKey(IncidentExtraPropertiesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentExtraPropertiesFragmentSubcomponent.Factory builder);

  /**
   * IncidentExtraPropertiesModule adds bindings of its own; all other dependencies come from the
   * parent component.
   */
  @Subcomponent(modules = {IncidentExtraPropertiesModule.class})
  public interface IncidentExtraPropertiesFragmentSubcomponent
      extends AndroidInjector<IncidentExtraPropertiesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentExtraPropertiesFragment> {}
  }
}
