/*
 * Adds AlertListFragment to the class-keyed injector map by binding a subcomponent factory that
 * can inject that fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts;

import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        AlertsSubModule_AlertListFragment$app_prodRelease.AlertListFragmentSubcomponent.class
    }
)
public abstract class AlertsSubModule_AlertListFragment$app_prodRelease {
  private AlertsSubModule_AlertListFragment$app_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(AlertListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertListFragmentSubcomponent.Factory factory);

  // Having no modules, this subcomponent draws every binding the fragment needs from its parent
  // component.
  @Subcomponent
  public interface AlertListFragmentSubcomponent extends AndroidInjector<AlertListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AlertListFragment> {
    }
  }
}
