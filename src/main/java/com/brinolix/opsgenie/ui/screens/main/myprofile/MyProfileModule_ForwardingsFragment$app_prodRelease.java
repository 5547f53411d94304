/*
 * Tells dagger.android how to inject ForwardingsFragment. A subcomponent that uses
 * ForwardingsModule performs the injection, and its factory is stored in a map keyed by the
 * fragment class.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile;

import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.ForwardingsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyProfileModule_ForwardingsFragment$app_prodRelease.ForwardingsFragmentSubcomponent.class)
public abstract class MyProfileModule_ForwardingsFragment$app_prodRelease {
  private MyProfileModule_ForwardingsFragment$app_prodRelease() {}

  /**
   * Registers the factory under ForwardingsFragment.class; the key must match the fragment's class
   * exactly for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(ForwardingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForwardingsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ForwardingsModule.class)
  public interface ForwardingsFragmentSubcomponent extends AndroidInjector<ForwardingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForwardingsFragment> {}
  }
}
