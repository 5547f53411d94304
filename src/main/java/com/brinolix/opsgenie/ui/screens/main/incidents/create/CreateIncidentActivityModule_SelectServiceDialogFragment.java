/*
 * Registers SelectServiceDialogFragment with dagger.android by declaring its subcomponent and
 * binding that subcomponent's factory into the AndroidInjector factory map under the fragment's
 * class key.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CreateIncidentActivityModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent.class
)
public abstract class CreateIncidentActivityModule_SelectServiceDialogFragment {
  private CreateIncidentActivityModule_SelectServiceDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SelectServiceDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectServiceDialogFragmentSubcomponent.Factory builder);

  /**
   * SelectServiceModule is installed in the subcomponent, adding its bindings to those the
   * fragment inherits from the enclosing component.
   */
  @Subcomponent(
      modules = SelectServiceModule.class
  )
  public interface SelectServiceDialogFragmentSubcomponent extends AndroidInjector<SelectServiceDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectServiceDialogFragment> {}
  }
}
