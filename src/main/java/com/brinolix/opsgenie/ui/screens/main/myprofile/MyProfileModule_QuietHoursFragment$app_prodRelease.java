/*
 * Tells dagger.android how to inject QuietHoursFragment. A subcomponent that uses QuietHoursModule
 * performs the injection, and its factory is stored in a map keyed by the fragment class.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile;

import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.QuietHoursModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyProfileModule_QuietHoursFragment$app_prodRelease.QuietHoursFragmentSubcomponent.class)
public abstract class MyProfileModule_QuietHoursFragment$app_prodRelease {
  private MyProfileModule_QuietHoursFragment$app_prodRelease() {}

  /**
   * Registers the factory under QuietHoursFragment.class; the key must match the fragment's class
   * exactly for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(QuietHoursFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QuietHoursFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = QuietHoursModule.class)
  public interface QuietHoursFragmentSubcomponent extends AndroidInjector<QuietHoursFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuietHoursFragment> {}
  }
}
