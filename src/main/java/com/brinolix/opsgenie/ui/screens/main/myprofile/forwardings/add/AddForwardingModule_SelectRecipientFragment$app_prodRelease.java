/*
 * Registers how a SelectRecipientDialogFragment gets injected. It declares a subcomponent built
 * with SelectRecipientModule and binds that subcomponent's factory into a map of injector
 * factories keyed by the fragment's class. A dispatching Android injector looks the factory up
 * there when such a fragment asks to be injected.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AddForwardingModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.class
)
public abstract class AddForwardingModule_SelectRecipientFragment$app_prodRelease {
  private AddForwardingModule_SelectRecipientFragment$app_prodRelease() {
  }

  /**
   * The ClassKey must be unique within the map, so a second binding for the same fragment class
   * would clash with this one.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectRecipientDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectRecipientDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = SelectRecipientModule.class)
  public interface SelectRecipientDialogFragmentSubcomponent extends AndroidInjector<SelectRecipientDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectRecipientDialogFragment> {
    }
  }
}
