/*
 * Registers a subcomponent that injects ActionsOfSelectedIncidentDialogFragment in any Dagger
 * graph that includes this module. A DispatchingAndroidInjector can then find its factory by the
 * fragment's class.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info;

import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment.ActionsOfSelectedIncidentDialogFragmentSubcomponent.class
)
public abstract class IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment {
  private IncidentDetailInfoSubModule_ActionsOfSelectedIncidentsFragment() {}

  /**
   * Puts the subcomponent factory into the multibound map under the fragment's Class. A second
   * binding with the same key in one graph is rejected by Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(ActionsOfSelectedIncidentDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ActionsOfSelectedIncidentDialogFragmentSubcomponent extends AndroidInjector<ActionsOfSelectedIncidentDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActionsOfSelectedIncidentDialogFragment> {}
  }
}
