/*
 * Registers, under the WhoIsOnCallFragment class key in Dagger's Android injector map, the factory
 * of a fragment-scoped subcomponent that injects that fragment using the WhoIsOnCallSubModule
 * bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall;

import com.brinolix.opsgenie.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease.WhoIsOnCallFragmentSubcomponent.class
)
public abstract class WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease {
  private WhoIsOnCallModule_WhoIsOnCallFragment$app_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(WhoIsOnCallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WhoIsOnCallFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScope inside it are kept once per subcomponent instance.
   */
  @FragmentScope
  @Subcomponent(modules = WhoIsOnCallSubModule.class)
  public interface WhoIsOnCallFragmentSubcomponent extends AndroidInjector<WhoIsOnCallFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WhoIsOnCallFragment> {
    }
  }
}
