/*
 * Registers a Dagger subcomponent for ActionsOfSelectedAlertsDialogFragment and adds its factory
 * to the Android injector map, keyed by that fragment's class. When the dialog fragment asks for
 * injection, the dispatching injector looks up this key, creates the subcomponent through the
 * Factory and injects the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import com.brinolix.opsgenie.ui.screens.main.alerts.actions.ActionsOfSelectedAlertsDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment.ActionsOfSelectedAlertsDialogFragmentSubcomponent.class
)
public abstract class AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment {
  /**
   * The private constructor stops the abstract module from being subclassed or instantiated from
   * outside.
   */
  private AlertDetailInfoSubModule_ActionsOfSelectedAlertsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ActionsOfSelectedAlertsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActionsOfSelectedAlertsDialogFragmentSubcomponent.Factory builder);

  /**
   * It declares no modules of its own, so it sees only the bindings it inherits from the enclosing
   * component.
   */
  @Subcomponent
  public interface ActionsOfSelectedAlertsDialogFragmentSubcomponent
      extends AndroidInjector<ActionsOfSelectedAlertsDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActionsOfSelectedAlertsDialogFragment> {}
  }
}
