/*
 * Declares a subcomponent for SelectServiceDialogFragment and binds its factory into the
 * AndroidInjector factory map under that dialog's class. Dagger-android injection of the dialog
 * resolves through this entry.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info;

import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentDetailInfoSubModule_SelectServiceDialogFragment.SelectServiceDialogFragmentSubcomponent.class
)
public abstract class IncidentDetailInfoSubModule_SelectServiceDialogFragment {
  private IncidentDetailInfoSubModule_SelectServiceDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectServiceDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectServiceDialogFragmentSubcomponent.Factory builder);

  /**
   * SelectServiceModule's bindings exist only within this subcomponent.
   */
  @Subcomponent(
      modules = {
          SelectServiceModule.class
      }
  )
  public interface SelectServiceDialogFragmentSubcomponent extends AndroidInjector<SelectServiceDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectServiceDialogFragment> {}
  }
}
