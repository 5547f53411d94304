/*
 * Declares the injector for SelectRegionFragment. It is a fragment-scoped subcomponent whose
 * factory is entered into the map dagger.android reads when that fragment asks for injection.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.di.scope.FragmentScope;
import com.brinolix.opsgenie.ui.screens.login.enteremail.selectregion.SelectRegionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginModule_SelectRegionFragment$app_prodRelease.SelectRegionFragmentSubcomponent.class)
public abstract class LoginModule_SelectRegionFragment$app_prodRelease {
  private LoginModule_SelectRegionFragment$app_prodRelease() {}

  /**
   * The map key is the fragment class itself. Injection only finds this entry for an instance
   * whose runtime class is exactly SelectRegionFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectRegionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectRegionFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SelectRegionFragmentSubcomponent extends AndroidInjector<SelectRegionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectRegionFragment> {
    }
  }
}
