/*
 * Registers ExecuteAutomationActionDialogFragment for Android injection. The @Binds entry places
 * the subcomponent Factory in the injector map under the fragment's class, and the subcomponent
 * installs ExecuteAutomationActionModule. At injection time the dispatcher finds the entry by
 * class, builds the subcomponent with the fragment instance and injects it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AlertDetailInfoSubModule_ExecuteAutomationActionFragment.ExecuteAutomationActionDialogFragmentSubcomponent.class
)
public abstract class AlertDetailInfoSubModule_ExecuteAutomationActionFragment {
  private AlertDetailInfoSubModule_ExecuteAutomationActionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExecuteAutomationActionDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExecuteAutomationActionDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = ExecuteAutomationActionModule.class
  )
  public interface ExecuteAutomationActionDialogFragmentSubcomponent
      extends AndroidInjector<ExecuteAutomationActionDialogFragment> {
    /**
     * The fragment instance passed to this factory's create method is bound inside the
     * subcomponent, so bindings in ExecuteAutomationActionModule can depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExecuteAutomationActionDialogFragment> {}
  }
}
