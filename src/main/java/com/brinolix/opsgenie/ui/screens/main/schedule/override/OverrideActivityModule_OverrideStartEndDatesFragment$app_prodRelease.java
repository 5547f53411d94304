/*
 * Registers the injector factory for OverrideStartEndDatesFragment, keyed by that class, in the
 * class-keyed map that AndroidInjector looks in. The subcomponent adds no modules, so every field
 * the fragment injects must be satisfiable from the enclosing component's bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override;

import com.brinolix.opsgenie.ui.screens.main.schedule.override.startenddate.OverrideStartEndDatesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease.OverrideStartEndDatesFragmentSubcomponent.class
)
public abstract class OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease {
  /**
   * The private constructor blocks instances, because Dagger reads only the abstract declarations.
   */
  private OverrideActivityModule_OverrideStartEndDatesFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(OverrideStartEndDatesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OverrideStartEndDatesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OverrideStartEndDatesFragmentSubcomponent extends AndroidInjector<OverrideStartEndDatesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OverrideStartEndDatesFragment> {}
  }
}
