/*
 * Adds ActionsOfSelectedAlertsDialogFragment to the class-keyed injector map, so a
 * DispatchingAndroidInjector that holds this map can build a subcomponent and inject that dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import com.brinolix.opsgenie.ui.screens.main.alerts.actions.ActionsOfSelectedAlertsDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease.ActionsOfSelectedAlertsDialogFragmentSubcomponent.class
    }
)
public abstract class AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease {
  // The module holds only abstract bindings, so it needs no instance and the private constructor
  // blocks creating one.
  private AlertsSubModule_ActionsOfSelectedAlertsFragment$app_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(ActionsOfSelectedAlertsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory factory);

  // With no modules of its own, the dialog's injected members can come only from bindings visible
  // in the parent component.
  @Subcomponent
  public interface ActionsOfSelectedAlertsDialogFragmentSubcomponent extends AndroidInjector<ActionsOfSelectedAlertsDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ActionsOfSelectedAlertsDialogFragment> {
    }
  }
}
