/*
 * Dagger module that registers a subcomponent factory for DashboardFragment in the Android
 * injector map, keyed by the fragment's class, so dispatching injection can find it. The
 * subcomponent installs DashboardSubModule and carries DashboardScope, so scoped bindings are
 * shared within one subcomponent instance.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DashboardModule_DashboardFragment$app_prodRelease.DashboardFragmentSubcomponent.class)
public abstract class DashboardModule_DashboardFragment$app_prodRelease {
  private DashboardModule_DashboardFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DashboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardFragmentSubcomponent.Factory builder);

  @DashboardScope
  @Subcomponent(modules = DashboardSubModule.class)
  public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardFragment> {}
  }
}
