/*
 * Declares a subcomponent that injects ServicesFragment with ServicesSubModule as its module. It
 * adds that subcomponent's factory to the dagger.android injector map under the
 * ServicesFragment.class key.
 */
package com.brinolix.opsgenie.ui.screens.main.services;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ServicesModule_ServicesFragment$app_prodRelease.ServicesFragmentSubcomponent.class
)
public abstract class ServicesModule_ServicesFragment$app_prodRelease {
  private ServicesModule_ServicesFragment$app_prodRelease() {
  }

  /**
   * A second entry for the same ServicesFragment.class key in one map would be a duplicate
   * binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServicesFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = ServicesSubModule.class
  )
  public interface ServicesFragmentSubcomponent extends AndroidInjector<ServicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServicesFragment> {
    }
  }
}
