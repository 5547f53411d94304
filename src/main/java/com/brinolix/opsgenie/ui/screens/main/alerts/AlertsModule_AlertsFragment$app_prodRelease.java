/*
 * Registers how AlertsFragment is injected by binding a subcomponent factory into Dagger's
 * class-keyed injector map; the subcomponent that factory builds installs AlertsSubModule.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        AlertsModule_AlertsFragment$app_prodRelease.AlertsFragmentSubcomponent.class
    }
)
public abstract class AlertsModule_AlertsFragment$app_prodRelease {
  private AlertsModule_AlertsFragment$app_prodRelease() {
  }

  // The ClassKey entry lets a DispatchingAndroidInjector find this factory by the fragment's
  // runtime class.
  @Binds
  @IntoMap
  @ClassKey(AlertsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertsFragmentSubcomponent.Factory factory);

  @Subcomponent(
      modules = AlertsSubModule.class
  )
  public interface AlertsFragmentSubcomponent extends AndroidInjector<AlertsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AlertsFragment> {
    }
  }
}
