/*
 * Registers a subcomponent that injects IncidentAssociatedAlertsFragment using the dagger.android
 * map pattern. The @Binds method puts the subcomponent's Factory into the AndroidInjector.Factory
 * map under the key IncidentAssociatedAlertsFragment.class. A DispatchingAndroidInjector can then
 * find it by the fragment's class and build the subcomponent from IncidentAssociatedAlertsModule.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        IncidentDetailModule_IncidentAssociatedAlertsFragment.IncidentAssociatedAlertsFragmentSubcomponent.class)
public abstract class IncidentDetailModule_IncidentAssociatedAlertsFragment {
  /**
   * The private constructor prevents instantiation; the class is used only through its
   * annotations.
   */
  private IncidentDetailModule_IncidentAssociatedAlertsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(IncidentAssociatedAlertsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentAssociatedAlertsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {IncidentAssociatedAlertsModule.class})
  public interface IncidentAssociatedAlertsFragmentSubcomponent
      extends AndroidInjector<IncidentAssociatedAlertsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentAssociatedAlertsFragment> {}
  }
}
