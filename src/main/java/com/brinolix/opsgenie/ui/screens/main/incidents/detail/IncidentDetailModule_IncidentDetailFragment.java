/*
 * Adds IncidentDetailFragment to the class-keyed map of AndroidInjector factories. Its key maps to
 * the factory of a subcomponent built from IncidentDetailSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = IncidentDetailModule_IncidentDetailFragment.IncidentDetailFragmentSubcomponent.class)
public abstract class IncidentDetailModule_IncidentDetailFragment {
  private IncidentDetailModule_IncidentDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(IncidentDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentDetailFragmentSubcomponent.Factory builder);

  @IncidentDetailScope
  @Subcomponent(modules = {IncidentDetailSubModule.class})
  public interface IncidentDetailFragmentSubcomponent
      extends AndroidInjector<IncidentDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailFragment> { }
  }
}
