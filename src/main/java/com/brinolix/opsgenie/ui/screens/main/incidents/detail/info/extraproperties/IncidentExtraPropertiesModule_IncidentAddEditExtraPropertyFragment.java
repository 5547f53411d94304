/*
 * Registers how IncidentAddEditExtraPropertyFragment is injected under dagger.android. The @Binds
 * @IntoMap method puts the subcomponent's factory into the map of injector factories, keyed by the
 * fragment's class. The nested subcomponent, built with IncidentAddEditExtraPropertyModule, then
 * performs the injection. A dispatching injector that holds this map can inject that fragment by
 * looking up its class.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit.IncidentAddEditExtraPropertyFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit.IncidentAddEditExtraPropertyModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = IncidentExtraPropertiesModule_IncidentAddEditExtraPropertyFragment.IncidentAddEditExtraPropertyFragmentSubcomponent.class
)
public abstract class IncidentExtraPropertiesModule_IncidentAddEditExtraPropertyFragment {
  private IncidentExtraPropertiesModule_IncidentAddEditExtraPropertyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(IncidentAddEditExtraPropertyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentAddEditExtraPropertyFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = IncidentAddEditExtraPropertyModule.class
  )
  public interface IncidentAddEditExtraPropertyFragmentSubcomponent extends AndroidInjector<IncidentAddEditExtraPropertyFragment> {
    /**
     * The dispatching injector calls this factory with the fragment instance to create a
     * subcomponent for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentAddEditExtraPropertyFragment> {
    }
  }
}
