/*
 * Registers RemoveRespondersOfIncidentDialogFragment for Android injection. Its subcomponent
 * factory goes into the class-keyed AndroidInjector factory map, where a dispatching injector
 * finds it by the dialog's exact runtime class.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = IncidentsSubModule_RemoveResponderOfIncidentFragment$app_prodRelease.RemoveRespondersOfIncidentDialogFragmentSubcomponent.class
)
public abstract class IncidentsSubModule_RemoveResponderOfIncidentFragment$app_prodRelease {
  private IncidentsSubModule_RemoveResponderOfIncidentFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(RemoveRespondersOfIncidentDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemoveRespondersOfIncidentDialogFragmentSubcomponent.Factory builder);

  /**
   * RemoveRespondersOfIncidentModule is installed only in this subcomponent. Its bindings are
   * visible while injecting this dialog, but not to the other fragments registered alongside it.
   */
  @Subcomponent(modules = {
      RemoveRespondersOfIncidentModule.class
  })
  public interface RemoveRespondersOfIncidentDialogFragmentSubcomponent extends AndroidInjector<RemoveRespondersOfIncidentDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemoveRespondersOfIncidentDialogFragment> {}
  }
}
