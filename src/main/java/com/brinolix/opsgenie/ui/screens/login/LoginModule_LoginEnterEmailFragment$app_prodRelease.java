/*
 * Lets dagger.android inject LoginEnterEmailFragment. A subcomponent built for that fragment is
 * reached through a factory stored in the class-keyed injector map.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.di.scope.FragmentScope;
import com.brinolix.opsgenie.ui.screens.login.enteremail.LoginEnterEmailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginModule_LoginEnterEmailFragment$app_prodRelease.LoginEnterEmailFragmentSubcomponent.class)
public abstract class LoginModule_LoginEnterEmailFragment$app_prodRelease {
  /**
   * Dagger never needs an instance of this module because its only method is abstract. The private
   * constructor stops anyone else from making one.
   */
  private LoginModule_LoginEnterEmailFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(LoginEnterEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginEnterEmailFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface LoginEnterEmailFragmentSubcomponent extends
      AndroidInjector<LoginEnterEmailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginEnterEmailFragment> {
    }
  }
}
