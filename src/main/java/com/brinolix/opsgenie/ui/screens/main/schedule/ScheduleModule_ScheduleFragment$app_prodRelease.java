/*
 * Registers a subcomponent factory for ScheduleFragment in Dagger's class-keyed map of Android
 * injector factories, so that AndroidInjector can inject the fragment. The subcomponent installs
 * ScheduleSubModule, so that module's bindings exist only while a fragment is being injected.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ScheduleModule_ScheduleFragment$app_prodRelease.ScheduleFragmentSubcomponent.class
)
public abstract class ScheduleModule_ScheduleFragment$app_prodRelease {
  private ScheduleModule_ScheduleFragment$app_prodRelease() {}

  /**
   * The map key is the fragment class, so only one factory can be bound for each class.
   */
  @Binds
  @IntoMap
  @ClassKey(ScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ScheduleSubModule.class)
  public interface ScheduleFragmentSubcomponent extends AndroidInjector<ScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleFragment> {}
  }
}
