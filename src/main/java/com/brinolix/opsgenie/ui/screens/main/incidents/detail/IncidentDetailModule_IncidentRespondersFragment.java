/*
 * Wires IncidentRespondersFragment into dagger.android injection. The fragment's class is the map
 * key, and its value is the Factory of a subcomponent that uses IncidentRespondersModule. A
 * dispatching injector looks up that key to build the subcomponent.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        IncidentDetailModule_IncidentRespondersFragment.IncidentRespondersFragmentSubcomponent.class)
public abstract class IncidentDetailModule_IncidentRespondersFragment {
  private IncidentDetailModule_IncidentRespondersFragment() {}

  /**
   * Dagger supplies the concrete implementation of this Factory type from the subcomponent
   * declared below.
   */
  @Binds
  @IntoMap
  @ClassKey(IncidentRespondersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentRespondersFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {IncidentRespondersModule.class})
  public interface IncidentRespondersFragmentSubcomponent
      extends AndroidInjector<IncidentRespondersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentRespondersFragment> {}
  }
}
