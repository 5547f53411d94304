/*
 * Registers a Dagger-Android subcomponent for SelectRecipientDialogFragment. The fragment and its
 * module come from the profile forwardings package, and this class makes that same dialog
 * injectable through this subcomponent. Its factory is bound into the class-keyed map that the
 * dispatching injector uses.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CreateAlertActivityModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.class
)
public abstract class CreateAlertActivityModule_SelectRecipientFragment {
  /**
   * The private constructor keeps this module from being instantiated, because all of its bindings
   * are abstract.
   */
  private CreateAlertActivityModule_SelectRecipientFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SelectRecipientDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectRecipientDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = SelectRecipientModule.class
  )
  public interface SelectRecipientDialogFragmentSubcomponent extends AndroidInjector<SelectRecipientDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectRecipientDialogFragment> {}
  }
}
