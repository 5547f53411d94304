/*
 * Supplies field injection for LoginEnterPasswordFragment. It pairs a fragment-scoped subcomponent
 * with a map entry that links the fragment's class to that subcomponent's factory.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.di.scope.FragmentScope;
import com.brinolix.opsgenie.ui.screens.login.enterpassword.LoginEnterPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginModule_LoginEnterPasswordFragment$app_prodRelease.LoginEnterPasswordFragmentSubcomponent.class)
public abstract class LoginModule_LoginEnterPasswordFragment$app_prodRelease {
  private LoginModule_LoginEnterPasswordFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(LoginEnterPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginEnterPasswordFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface LoginEnterPasswordFragmentSubcomponent extends
      AndroidInjector<LoginEnterPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginEnterPasswordFragment> {
    }
  }
}
