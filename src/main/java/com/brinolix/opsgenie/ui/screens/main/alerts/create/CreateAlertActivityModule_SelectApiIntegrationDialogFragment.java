/*
 * Registers a Dagger-Android subcomponent for SelectApiIntegrationDialogFragment. Its factory is
 * bound into the class-keyed injector map, so a dispatching injector can find it and inject the
 * fragment using SelectApiIntegrationModule together with the parent graph's bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create;

import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CreateAlertActivityModule_SelectApiIntegrationDialogFragment.SelectApiIntegrationDialogFragmentSubcomponent.class
)
public abstract class CreateAlertActivityModule_SelectApiIntegrationDialogFragment {
  /**
   * The private constructor keeps this module from being instantiated, since it holds only
   * abstract bindings.
   */
  private CreateAlertActivityModule_SelectApiIntegrationDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SelectApiIntegrationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectApiIntegrationDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = SelectApiIntegrationModule.class
  )
  public interface SelectApiIntegrationDialogFragmentSubcomponent extends AndroidInjector<SelectApiIntegrationDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectApiIntegrationDialogFragment> {}
  }
}
