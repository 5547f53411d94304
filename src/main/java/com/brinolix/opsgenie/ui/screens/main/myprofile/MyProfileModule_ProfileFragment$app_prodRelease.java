/*
 * Tells dagger.android how to inject ProfileFragment. A subcomponent that uses ProfileModule
 * performs the injection, and its factory is stored in a map keyed by the fragment class.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile;

import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyProfileModule_ProfileFragment$app_prodRelease.ProfileFragmentSubcomponent.class)
public abstract class MyProfileModule_ProfileFragment$app_prodRelease {
  private MyProfileModule_ProfileFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Factory builder);

  /**
   * Includes ProfileModule, so its bindings are available only inside this fragment's injection
   * graph.
   */
  @Subcomponent(modules = ProfileModule.class)
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
  }
}
