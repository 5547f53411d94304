/*
 * Adds AlertDetailInfoFragment to the class-keyed map of Android injector factories. Any component
 * that installs this module can then inject that child fragment through a subcomponent built from
 * AlertDetailInfoModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoFragment;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.AlertDetailInfoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlertDetailSubModule_AlertDetailInfoFragment.AlertDetailInfoFragmentSubcomponent.class)
public abstract class AlertDetailSubModule_AlertDetailInfoFragment {
  private AlertDetailSubModule_AlertDetailInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AlertDetailInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertDetailInfoFragmentSubcomponent.Factory builder);

  /**
   * No scope annotation is present, so bindings here are created per request unless
   * AlertDetailInfoModule scopes them. Parent bindings remain visible.
   */
  @Subcomponent(modules = AlertDetailInfoModule.class)
  public interface AlertDetailInfoFragmentSubcomponent extends AndroidInjector<AlertDetailInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailInfoFragment> {}
  }
}
