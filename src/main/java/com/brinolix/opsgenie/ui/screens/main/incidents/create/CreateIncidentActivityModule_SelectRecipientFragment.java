/*
 * Registers SelectRecipientDialogFragment with dagger.android. Its subcomponent is declared here,
 * and the subcomponent's factory is bound into the AndroidInjector factory map keyed by the
 * fragment class.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CreateIncidentActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.class
)
public abstract class CreateIncidentActivityModule_SelectRecipientFragment {
  private CreateIncidentActivityModule_SelectRecipientFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SelectRecipientDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectRecipientDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs SelectRecipientModule, so the fragment gets that module's bindings
   * in addition to those inherited from the enclosing component.
   */
  @Subcomponent(
      modules = SelectRecipientModule.class
  )
  public interface SelectRecipientDialogFragmentSubcomponent extends AndroidInjector<SelectRecipientDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectRecipientDialogFragment> {}
  }
}
