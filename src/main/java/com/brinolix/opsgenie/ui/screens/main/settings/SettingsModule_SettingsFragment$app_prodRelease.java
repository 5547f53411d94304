/*
 * Registers a dagger.android subcomponent for SettingsFragment. The module declares the
 * subcomponent and binds its factory into a map keyed by the fragment class, so an AndroidInjector
 * lookup by class can inject that fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.settings;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = SettingsModule_SettingsFragment$app_prodRelease.SettingsFragmentSubcomponent.class
)
public abstract class SettingsModule_SettingsFragment$app_prodRelease {
  /**
   * The class is abstract and only holds binding declarations; the private constructor keeps it
   * from being instantiated.
   */
  private SettingsModule_SettingsFragment$app_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {
    }
  }
}
