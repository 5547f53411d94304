/*
 * Registers ActionsOfSelectedIncidentDialogFragment for Android injection by putting its
 * subcomponent factory into the class-keyed AndroidInjector factory map.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = IncidentsSubModule_ActionsOfSelectedIncidentsFragment$app_prodRelease.ActionsOfSelectedIncidentDialogFragmentSubcomponent.class
)
public abstract class IncidentsSubModule_ActionsOfSelectedIncidentsFragment$app_prodRelease {
  private IncidentsSubModule_ActionsOfSelectedIncidentsFragment$app_prodRelease() {}

  /**
   * The key is the dialog's exact class. A dispatching injector looks factories up by the runtime
   * class of the instance, so a subclass of the dialog would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ActionsOfSelectedIncidentDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActionsOfSelectedIncidentDialogFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so the dialog can only receive bindings reachable from its parent
   * components.
   */
  @Subcomponent
  public interface ActionsOfSelectedIncidentDialogFragmentSubcomponent extends AndroidInjector<ActionsOfSelectedIncidentDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActionsOfSelectedIncidentDialogFragment> {}
  }
}
