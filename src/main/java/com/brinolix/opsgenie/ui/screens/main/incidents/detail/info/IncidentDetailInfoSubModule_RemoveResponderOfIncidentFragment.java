/*
 * Wires RemoveRespondersOfIncidentDialogFragment into dagger-android injection. The map entry
 * below lets a DispatchingAndroidInjector look up this subcomponent's factory by the dialog's
 * class, and the subcomponent then injects the dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info;

import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment.RemoveRespondersOfIncidentDialogFragmentSubcomponent.class
)
public abstract class IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment {
  private IncidentDetailInfoSubModule_RemoveResponderOfIncidentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RemoveRespondersOfIncidentDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory builder);

  /**
   * RemoveRespondersOfIncidentModule adds its bindings for this dialog only. The subcomponent can
   * also use any binding of the parent graph that includes this module.
   */
  @Subcomponent(
      modules = {
          RemoveRespondersOfIncidentModule.class
      }
  )
  public interface RemoveRespondersOfIncidentDialogFragmentSubcomponent extends AndroidInjector<RemoveRespondersOfIncidentDialogFragment> {
    // create(instance), inherited from AndroidInjector.Factory, receives the dialog to be
    // injected.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemoveRespondersOfIncidentDialogFragment> {}
  }
}
