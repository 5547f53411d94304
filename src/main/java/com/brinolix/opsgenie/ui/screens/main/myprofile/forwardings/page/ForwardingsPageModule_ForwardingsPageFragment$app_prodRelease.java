/*
 * Registers, for dagger.android, a subcomponent that injects ForwardingsPageFragment. The
 * subcomponent's factory is bound into a map keyed by the fragment class, so a lookup by that
 * class finds the factory that builds the fragment's injector.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ForwardingsPageModule_ForwardingsPageFragment$app_prodRelease.ForwardingsPageFragmentSubcomponent.class)
public abstract class ForwardingsPageModule_ForwardingsPageFragment$app_prodRelease {
  /**
   * Private because the module holds only abstract binding declarations and is never instantiated.
   */
  private ForwardingsPageModule_ForwardingsPageFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ForwardingsPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForwardingsPageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ForwardingsPageFragmentSubcomponent extends AndroidInjector<ForwardingsPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForwardingsPageFragment> {}
  }
}
