/*
 * Registers a Dagger subcomponent that injects IncidentStatusEditTitleDescriptionFragment using
 * the bindings of IncidentStatusEditTitleDescriptionModule. The subcomponent's Factory is bound
 * into a map keyed by the fragment class. A DispatchingAndroidInjector holding that map can then
 * find and build the right injector when that fragment asks to be injected.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment.IncidentStatusEditTitleDescriptionFragmentSubcomponent.class)
public abstract class IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment {
  /**
   * The private constructor keeps the abstract module from being instantiated; Dagger only reads
   * its annotations.
   */
  private IncidentStatusModule_IncidentStatusEditTitleDescriptionFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(IncidentStatusEditTitleDescriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentStatusEditTitleDescriptionFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = IncidentStatusEditTitleDescriptionModule.class)
  public interface IncidentStatusEditTitleDescriptionFragmentSubcomponent extends AndroidInjector<IncidentStatusEditTitleDescriptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentStatusEditTitleDescriptionFragment> {
    }
  }
}
