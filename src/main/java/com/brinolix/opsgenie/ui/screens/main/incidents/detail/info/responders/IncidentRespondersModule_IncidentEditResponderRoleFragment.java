/*
 * Declares a subcomponent that injects IncidentEditResponseRolesOfResponderFragment using
 * IncidentEditResponseRolesOfResponderModule, and puts that subcomponent's factory into a map
 * keyed by the fragment class. A DispatchingAndroidInjector reads that map to find the right
 * factory when such a fragment asks to be injected.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders;

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = IncidentRespondersModule_IncidentEditResponderRoleFragment.IncidentEditResponseRolesOfResponderFragmentSubcomponent.class)
public abstract class IncidentRespondersModule_IncidentEditResponderRoleFragment {
  /**
   * The private constructor and the abstract class mean this type is only read for its bindings
   * and is never instantiated.
   */
  private IncidentRespondersModule_IncidentEditResponderRoleFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(IncidentEditResponseRolesOfResponderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentEditResponseRolesOfResponderFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = IncidentEditResponseRolesOfResponderModule.class
  )
  public interface IncidentEditResponseRolesOfResponderFragmentSubcomponent extends AndroidInjector<IncidentEditResponseRolesOfResponderFragment> {
    /**
     * Has no methods of its own; create(fragment) is inherited from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentEditResponseRolesOfResponderFragment> {
    }
  }
}
