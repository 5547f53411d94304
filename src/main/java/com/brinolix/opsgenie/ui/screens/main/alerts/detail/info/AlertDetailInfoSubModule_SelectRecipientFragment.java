/*
 * Adds SelectRecipientDialogFragment to the Android injector map of whichever component includes
 * this module, through a subcomponent that installs SelectRecipientModule. The fragment and its
 * module come from another package, and this module alone makes them injectable here.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AlertDetailInfoSubModule_SelectRecipientFragment.SelectRecipientDialogFragmentSubcomponent.class
)
public abstract class AlertDetailInfoSubModule_SelectRecipientFragment {
  private AlertDetailInfoSubModule_SelectRecipientFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectRecipientDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectRecipientDialogFragmentSubcomponent.Factory builder);

  /**
   * The factory creates a new subcomponent for each fragment it is handed, so any scoped bindings
   * in SelectRecipientModule belong to that one fragment's graph.
   */
  @Subcomponent(
      modules = SelectRecipientModule.class
  )
  public interface SelectRecipientDialogFragmentSubcomponent
      extends AndroidInjector<SelectRecipientDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectRecipientDialogFragment> {}
  }
}
