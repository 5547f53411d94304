/*
 * Registers injection for IncidentTimingsFragment. Its class keys a map entry whose value is the
 * Factory of a subcomponent built from IncidentTimingsModule. A dispatching injector uses that
 * entry to create the subcomponent.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        IncidentDetailModule_IncidentTimingsFragment.IncidentTimingsFragmentSubcomponent.class)
public abstract class IncidentDetailModule_IncidentTimingsFragment {
  private IncidentDetailModule_IncidentTimingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(IncidentTimingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentTimingsFragmentSubcomponent.Factory builder);

  /**
   * Unlike the IncidentDetailFragment subcomponent, this one has no scope annotation, so it cannot
   * hold scoped bindings of its own.
   */
  @Subcomponent(modules = {IncidentTimingsModule.class})
  public interface IncidentTimingsFragmentSubcomponent
      extends AndroidInjector<IncidentTimingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentTimingsFragment> {}
  }
}
