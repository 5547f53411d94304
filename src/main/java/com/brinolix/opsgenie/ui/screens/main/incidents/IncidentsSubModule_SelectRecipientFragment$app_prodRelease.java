/*
 * Registers SelectRecipientDialogFragment, a class from the profile forwardings screens, for
 * Android injection inside the incidents graph. Its subcomponent factory is bound into the
 * class-keyed AndroidInjector factory map.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = IncidentsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.class
)
public abstract class IncidentsSubModule_SelectRecipientFragment$app_prodRelease {
  private IncidentsSubModule_SelectRecipientFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SelectRecipientDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectRecipientDialogFragmentSubcomponent.Factory builder);

  /**
   * SelectRecipientModule is installed here, so the dialog's own bindings are provided afresh in
   * this graph. Registering the dialog elsewhere would need its own registration there.
   */
  @Subcomponent(modules = {
      SelectRecipientModule.class
  })
  public interface SelectRecipientDialogFragmentSubcomponent extends AndroidInjector<SelectRecipientDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectRecipientDialogFragment> {}
  }
}
