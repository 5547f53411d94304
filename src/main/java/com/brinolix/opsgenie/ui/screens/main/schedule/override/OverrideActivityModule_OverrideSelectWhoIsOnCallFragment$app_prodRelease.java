/*
 * Binds a subcomponent factory into the class-keyed injector map so that AndroidInjector can
 * inject OverrideSelectScheduleFragment. The map key, not the module's name, decides which
 * fragment class it serves. The subcomponent declares no modules, so the fragment sees only
 * bindings from the enclosing component.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override;

import com.brinolix.opsgenie.ui.screens.main.schedule.override.selectschedule.OverrideSelectScheduleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease.OverrideSelectScheduleFragmentSubcomponent.class
)
public abstract class OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease {
  private OverrideActivityModule_OverrideSelectWhoIsOnCallFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(OverrideSelectScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OverrideSelectScheduleFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent's type argument must match the class key above; a mismatch would put a
   * factory for one class under another class's key.
   */
  @Subcomponent
  public interface OverrideSelectScheduleFragmentSubcomponent extends AndroidInjector<OverrideSelectScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OverrideSelectScheduleFragment> {}
  }
}
