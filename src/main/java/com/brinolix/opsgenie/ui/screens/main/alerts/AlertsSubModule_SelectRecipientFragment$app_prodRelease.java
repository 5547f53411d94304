/*
 * Adds SelectRecipientDialogFragment, a type from the myprofile forwardings package, to this
 * graph's class-keyed injector map. Its subcomponent installs SelectRecipientModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        AlertsSubModule_SelectRecipientFragment$app_prodRelease.SelectRecipientDialogFragmentSubcomponent.class
    }
)
public abstract class AlertsSubModule_SelectRecipientFragment$app_prodRelease {
  private AlertsSubModule_SelectRecipientFragment$app_prodRelease() {
  }

  // Map keys are classes, so registering this same dialog class in another module reachable from
  // the same component would clash as a duplicate map key.
  @Binds
  @IntoMap
  @ClassKey(SelectRecipientDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectRecipientDialogFragmentSubcomponent.Factory factory);

  // SelectRecipientModule's bindings exist only inside this subcomponent and are not visible to
  // the parent.
  @Subcomponent(
      modules = SelectRecipientModule.class
  )
  public interface SelectRecipientDialogFragmentSubcomponent extends AndroidInjector<SelectRecipientDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SelectRecipientDialogFragment> {
    }
  }
}
