/*
 * Tells dagger.android how to inject MyProfileFragment, using a subcomponent whose factory is
 * stored in a map keyed by the fragment class.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyProfileModule_MyProfileFragment$app_prodRelease.MyProfileFragmentSubcomponent.class)
public abstract class MyProfileModule_MyProfileFragment$app_prodRelease {
  private MyProfileModule_MyProfileFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(MyProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyProfileFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so the fragment can receive only bindings that the parent
   * component provides.
   */
  @Subcomponent
  public interface MyProfileFragmentSubcomponent extends AndroidInjector<MyProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyProfileFragment> {}
  }
}
