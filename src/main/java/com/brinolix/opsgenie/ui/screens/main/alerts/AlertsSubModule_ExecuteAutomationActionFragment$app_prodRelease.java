/*
 * Adds ExecuteAutomationActionDialogFragment to the class-keyed injector map. That dialog is then
 * injected through its own subcomponent, which installs ExecuteAutomationActionModule on top of
 * the parent's bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease.ExecuteAutomationActionDialogFragmentSubcomponent.class
    }
)
public abstract class AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease {
  private AlertsSubModule_ExecuteAutomationActionFragment$app_prodRelease() {
  }

  // Dagger supplies the factory argument from the subcomponent declared below; @Binds only records
  // the alias, so the method has no body.
  @Binds
  @IntoMap
  @ClassKey(ExecuteAutomationActionDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExecuteAutomationActionDialogFragmentSubcomponent.Factory factory);

  @Subcomponent(
      modules = ExecuteAutomationActionModule.class
  )
  public interface ExecuteAutomationActionDialogFragmentSubcomponent extends AndroidInjector<ExecuteAutomationActionDialogFragment> {
    /**
     * create, inherited from AndroidInjector.Factory, takes the dialog instance and binds it
     * inside the new subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ExecuteAutomationActionDialogFragment> {
    }
  }
}
