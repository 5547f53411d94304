/*
 * Registers IncidentDefinitionFragment with dagger.android. The module declares a subcomponent for
 * the fragment and binds that subcomponent's factory into the multibound map of AndroidInjector
 * factories, keyed by the fragment class. A DispatchingAndroidInjector can then look the factory
 * up when the fragment is injected.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.IncidentDefinitionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CreateIncidentActivityModule_IncidentDefinitionFragment.IncidentDefinitionFragmentSubcomponent.class
)
public abstract class CreateIncidentActivityModule_IncidentDefinitionFragment {
  private CreateIncidentActivityModule_IncidentDefinitionFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(IncidentDefinitionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentDefinitionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface IncidentDefinitionFragmentSubcomponent extends AndroidInjector<IncidentDefinitionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDefinitionFragment> {}
  }
}
