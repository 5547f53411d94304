/*
 * Registers a Dagger-Android subcomponent for ExtraPropertiesDialogFragment. The subcomponent's
 * factory goes into a multibound map keyed by the fragment's class. DispatchingAndroidInjector
 * looks up that map to inject the fragment, adding ExtraPropertiesModule's bindings to those of
 * the parent graph.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create;

import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CreateAlertActivityModule_ExtraPropertiesDialogFragment.ExtraPropertiesDialogFragmentSubcomponent.class
)
public abstract class CreateAlertActivityModule_ExtraPropertiesDialogFragment {
  /**
   * The private constructor keeps this module from being instantiated, since it carries only
   * abstract bindings.
   */
  private CreateAlertActivityModule_ExtraPropertiesDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ExtraPropertiesDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExtraPropertiesDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = ExtraPropertiesModule.class
  )
  public interface ExtraPropertiesDialogFragmentSubcomponent extends AndroidInjector<ExtraPropertiesDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExtraPropertiesDialogFragment> {}
  }
}
