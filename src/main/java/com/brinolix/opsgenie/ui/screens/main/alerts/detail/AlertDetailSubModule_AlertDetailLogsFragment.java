/*
 * Adds AlertDetailLogsFragment to the class-keyed map of Android injector factories. Any component
 * that installs this module can then inject that child fragment through a subcomponent built from
 * AlertDetailLogsModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs.AlertDetailLogsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertDetailSubModule_AlertDetailLogsFragment.AlertDetailLogsFragmentSubcomponent.class)
public abstract class AlertDetailSubModule_AlertDetailLogsFragment {
  private AlertDetailSubModule_AlertDetailLogsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AlertDetailLogsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertDetailLogsFragmentSubcomponent.Factory builder);

  /**
   * No scope annotation is present, so bindings here are created per request unless
   * AlertDetailLogsModule scopes them. Parent bindings remain visible.
   */
  @Subcomponent(modules = AlertDetailLogsModule.class)
  public interface AlertDetailLogsFragmentSubcomponent extends AndroidInjector<AlertDetailLogsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailLogsFragment> {}
  }
}
