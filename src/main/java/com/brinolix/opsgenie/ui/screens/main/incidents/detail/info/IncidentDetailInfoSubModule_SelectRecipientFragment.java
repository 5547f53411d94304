/*
 * Makes SelectRecipientDialogFragment injectable through the class-keyed AndroidInjector factory
 * map. It declares a subcomponent for the dialog and binds that subcomponent's factory into the
 * map.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IncidentDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.class
)
public abstract class IncidentDetailInfoSubModule_SelectRecipientFragment {
  private IncidentDetailInfoSubModule_SelectRecipientFragment() {}

  /**
   * The ClassKey must be the dialog's own class, since the dispatching injector looks entries up
   * by the class of the instance it is given.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectRecipientDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectRecipientDialogFragmentSubcomponent.Factory builder);

  /**
   * SelectRecipientModule is scoped to this subcomponent, so each injection of the dialog gets its
   * own graph with those bindings.
   */
  @Subcomponent(
      modules = {
          SelectRecipientModule.class
      }
  )
  public interface SelectRecipientDialogFragmentSubcomponent extends AndroidInjector<SelectRecipientDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectRecipientDialogFragment> {}
  }
}
