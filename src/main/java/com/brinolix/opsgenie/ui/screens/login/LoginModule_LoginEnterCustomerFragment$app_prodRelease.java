/*
 * Wires field injection for LoginEnterCustomerFragment. It declares a subcomponent that injects
 * that fragment and maps the subcomponent's factory under the fragment's class so dagger.android
 * can locate it.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.di.scope.FragmentScope;
import com.brinolix.opsgenie.ui.screens.login.entercustomer.LoginEnterCustomerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginModule_LoginEnterCustomerFragment$app_prodRelease.LoginEnterCustomerFragmentSubcomponent.class)
public abstract class LoginModule_LoginEnterCustomerFragment$app_prodRelease {
  private LoginModule_LoginEnterCustomerFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @ClassKey(LoginEnterCustomerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginEnterCustomerFragmentSubcomponent.Factory builder);

  /**
   * Because of FragmentScope, bindings scoped to it are held by each subcomponent instance and are
   * shared only within the injection of one fragment, not across fragments.
   */
  @FragmentScope
  @Subcomponent
  public interface LoginEnterCustomerFragmentSubcomponent extends
      AndroidInjector<LoginEnterCustomerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginEnterCustomerFragment> {
    }
  }
}
