/*
 * Registers, under the OnCallSchedulesPageFragment class key in Dagger's Android injector map, the
 * factory of a subcomponent that injects that schedules page fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall;

import com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules.OnCallSchedulesPageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease.OnCallSchedulesPageFragmentSubcomponent.class
)
public abstract class WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease {
  private WhoIsOnCallSubModule_SchedulesPageFragment$app_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(OnCallSchedulesPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnCallSchedulesPageFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent has no scope annotation and lists no modules of its own, so every binding it
   * uses comes from the component it is installed in.
   */
  @Subcomponent
  public interface OnCallSchedulesPageFragmentSubcomponent extends AndroidInjector<OnCallSchedulesPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnCallSchedulesPageFragment> {
    }
  }
}
