/*
 * Declares a fragment-scoped subcomponent for LoginContinueWithAccountFragment and registers its
 * factory in a class-keyed map of AndroidInjector factories. When a dispatching injector is asked
 * to inject that fragment, it looks up this factory by the fragment's class. It then creates a
 * subcomponent and injects the fragment through it.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.di.scope.FragmentScope;
import com.brinolix.opsgenie.ui.screens.login.withaccount.LoginContinueWithAccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = LoginModule_LoginContinueWithAccountFragment$app_prodRelease.LoginContinueWithAccountFragmentSubcomponent.class
)
public abstract class LoginModule_LoginContinueWithAccountFragment$app_prodRelease {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * outside the class; it only carries declarations.
   */
  private LoginModule_LoginContinueWithAccountFragment$app_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(LoginContinueWithAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginContinueWithAccountFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface LoginContinueWithAccountFragmentSubcomponent extends AndroidInjector<LoginContinueWithAccountFragment> {
    /**
     * The factory takes the fragment instance and returns an AndroidInjector for it, so the
     * fragment is available as a binding inside this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginContinueWithAccountFragment> {
    }
  }
}
