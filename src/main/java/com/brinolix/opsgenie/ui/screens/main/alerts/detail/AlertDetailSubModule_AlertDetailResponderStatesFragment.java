/*
 * Adds AlertDetailResponderStatesFragment to the class-keyed map of Android injector factories.
 * Any component that installs this module can then inject that child fragment through a
 * subcomponent whose bindings come from AlertDetailResponderStatesModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates.AlertDetailResponderStatesModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertDetailSubModule_AlertDetailResponderStatesFragment.AlertDetailResponderStatesFragmentSubcomponent.class)
public abstract class AlertDetailSubModule_AlertDetailResponderStatesFragment {
  private AlertDetailSubModule_AlertDetailResponderStatesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AlertDetailResponderStatesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertDetailResponderStatesFragmentSubcomponent.Factory builder);

  /**
   * No scope annotation is present, so bindings here are created per request unless
   * AlertDetailResponderStatesModule scopes them. Bindings of the enclosing component stay
   * visible.
   */
  @Subcomponent(modules = AlertDetailResponderStatesModule.class)
  public interface AlertDetailResponderStatesFragmentSubcomponent extends AndroidInjector<AlertDetailResponderStatesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailResponderStatesFragment> {}
  }
}
