/*
 * Registers a factory for a subcomponent that injects AddEditQuietHourTimeRangeDialogFragment,
 * keyed by that fragment class, so a dispatching Android injector can find it by class.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours;

import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.add.AddEditQuietHourTimeRangeDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease.AddEditQuietHourTimeRangeDialogFragmentSubcomponent.class
)
public abstract class QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease {
  private QuietHoursModule_AddEditQuietHourTimeRangeDialogFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(AddEditQuietHourTimeRangeDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddEditQuietHourTimeRangeDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddEditQuietHourTimeRangeDialogFragmentSubcomponent extends AndroidInjector<AddEditQuietHourTimeRangeDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddEditQuietHourTimeRangeDialogFragment> {}
  }
}
